/*
 * Exposes the list of test types a module provides.
 */
package com.calvevik.android

interface IModule {
    val tests: List<TestType>
}
