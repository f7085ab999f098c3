/*
 * Hilt bindings in the singleton component: one shared FirebaseAnalytics built from the
 * application context, and AnalyticsHelperImpl supplied wherever AnalyticsHelper is requested.
 */
package com.calvevik.one.core.util.analytics

import android.annotation.SuppressLint
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AnalyticsHelperModule {

    companion object {
        @SuppressLint("MissingPermission")
        @Provides
        @Singleton
        @JvmName("providesFirebaseAnalytics\$core_release")
        internal fun providesFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics {
            return FirebaseAnalytics.getInstance(context)
        }
    }

    @Binds
    internal abstract fun provideAnalyticsHelper(analyticsHelper: AnalyticsHelperImpl): AnalyticsHelper
}
