package com.calvevik.one.speed_test_runner.runner.model

/**
 * Common type of the events a test run emits.
 */
abstract class BaseTestResultEvent
