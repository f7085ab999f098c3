package com.calvevik.android.model.agent.runner.properties

/**
 * Marker for the properties a runner is built with.
 */
interface ITestProperties
