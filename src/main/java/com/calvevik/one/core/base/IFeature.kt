package com.calvevik.one.core.base

/**
 * Marks a screen that is one of the app's features.
 */
interface IFeature
