/*
 * An empty class with no fields or members; only its type carries meaning.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain.model

class TestConditionSetEvent
