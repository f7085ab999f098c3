/*
 * Provides both permission state stores from the application context. These methods have no scope
 * annotation, so they run again for each injection.
 */
package com.calvevik.one.permission.di

import android.content.Context
import com.calvevik.one.permission.ILocationPermissionState
import com.calvevik.one.permission.IPhonePermissionState
import com.calvevik.one.permission.PhonePermissionState
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object PermissionModule {

    /**
     * Every PhonePermissionState built here reads and writes the same private preferences file, so
     * separate instances share one stored progress.
     */
    @Provides
    fun providePhonePermissionState(@ApplicationContext context: Context): IPhonePermissionState =
        PhonePermissionState(context.getSharedPreferences("PHONE_PERMISSION_PREFS", Context.MODE_PRIVATE))

    @Provides
    fun provideNetworkStatusData(@ApplicationContext context: Context): ILocationPermissionState =
        ILocationPermissionState.getInstance(context)
}
