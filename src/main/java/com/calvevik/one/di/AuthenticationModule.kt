/*
 * Declares a Dagger module with no bindings, so it adds nothing to the graph.
 */
package com.calvevik.one.di

import dagger.Module

@Module
object AuthenticationModule
