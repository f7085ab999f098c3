/*
 * Dagger module that binds the phone request helper and the request-shown handler to the current
 * activity. Both come from casting the @ActivityContext.
 */
package com.calvevik.one.permission.di

import android.app.Activity
import android.content.Context
import com.calvevik.one.permission.IPhonePermissionRequestHelper
import com.calvevik.one.permission.IPhonePermissionRequestShownHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
object ActivityScopedPermissionModule {

    @Provides
    fun providePhonePermissionRequestHelper(@ActivityContext activity: Context): IPhonePermissionRequestHelper =
        IPhonePermissionRequestHelper.newInstance(activity as Activity)

    /**
     * The cast throws ClassCastException unless the injecting activity implements
     * IPhonePermissionRequestShownHandler.
     */
    @Provides
    fun providePhonePermissionRequestShownHandler(@ActivityContext activity: Context): IPhonePermissionRequestShownHandler =
        activity as IPhonePermissionRequestShownHandler
}
