/*
 * Decides whether a scheduled test may run by chaining three lazy checks: fine location
 * permission, then the scheduler's enabled flag, then the data cap. Each check is subscribed to
 * only if the one before it returned true, and any false result ends the chain with false. Both
 * configuration stores are read inside fromCallable, so they are read when the result is
 * subscribed to, not when it is built.
 */
package com.calvevik.one.scheduler.requestValidator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import io.reactivex.Single
import timber.log.Timber

class ScheduledTestValidatorImpl(
    private val context: Context,
    private val schedulerStore: SchedulerConfigurationStore,
    private val dataCapStore: DataCapConfigurationStore,
) : ScheduledTestValidator {

    /**
     * Errors are logged here and then still passed on to the subscriber.
     */
    override fun isAbleToRun(): Single<Boolean> = runChecklist()
        .doOnError { Timber.e(it) }

    private fun hasLocationPermissionCheck(): Single<Boolean> =
        Single.fromCallable {
            val permissionCheck = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            return@fromCallable permissionCheck == PackageManager.PERMISSION_GRANTED
        }

    private fun runChecklist(): Single<Boolean> = hasLocationPermissionCheck()
        .flatMap { hasPermission ->
            return@flatMap if (hasPermission)
                schedulerEnabledCheck()
            else
                Single.just(false)
        }

    private fun schedulerEnabledCheck(): Single<Boolean> =
        Single.fromCallable { schedulerStore.getConfiguration() }
            .flatMap {
                if (it.enabled) dataLimitCheck()
                else Single.just(false)
            }

    private fun dataLimitCheck(): Single<Boolean> =
        Single.fromCallable { dataCapStore.getConfiguration() }
            .flatMap {
                // When the data cap is turned off, usage is not compared and the test is allowed.
                if (it.dataCapEnabled) {
                    // Reaching the cap blocks the test: with a cap of 500 and a usage of 500 this
                    // returns false, while a usage of 499 returns true.
                    if (it.dataCapMonthlyUsage >= it.dataCapValue) Single.just(false)
                    else Single.just(true)
                } else Single.just(true)
            }
}
