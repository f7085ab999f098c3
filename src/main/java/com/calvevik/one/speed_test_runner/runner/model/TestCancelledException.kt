/*
 * An exception with no message or fields, told apart from others only by its type.
 */
package com.calvevik.one.speed_test_runner.runner.model

class TestCancelledException : Exception()
