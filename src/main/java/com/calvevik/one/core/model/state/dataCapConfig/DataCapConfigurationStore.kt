/*
 * Reads and writes the data cap settings kept in one private preferences file. getConfiguration
 * builds a DataCapConfiguration from the stored values and fills in defaults for missing keys.
 * putConfiguration passes the cap and reset day through DataCap and ResetDay, then saves them with
 * a freshly computed next reset time. Both methods derive that time the same way, from the reset
 * day and the current date.
 */
package com.calvevik.one.core.model.state.dataCapConfig

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.android.util.SharedPreferencesHelper
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration

import org.joda.time.DateTime

import kotlin.random.Random

class DataCapConfigurationStore(context: Context) {

    @Synchronized
    fun getConfiguration(): DataCapConfiguration {
        // When this remote flag is true, a store with no saved reset day gets a random default
        // from 1 to 28; otherwise the default is day 1. Since 28 is the upper bound, the day
        // exists in every month.
        val useProperResetDay = FirebaseRemoteConfig.getInstance().getBoolean("use_random_data_reset_day")
        val defaultResetDay = if (useProperResetDay) Random.nextInt(1, UNTIL_29_EXCLUDED) else 1

        val storedResetDay = SharedPreferencesHelper.getInt(
            sharedPreferences,
            KEY_DATA_CAP_RESET_DAY,
            defaultResetDay
        )

        val now = DateTime.now()
        val resetDateTime =
            try {
                DateTime(now.yearOfEra, now.monthOfYear, storedResetDay, 0, 0)
            } catch (e: Exception) {
                // Joda rejects a day the current month lacks, such as 31 in April. In that case
                // the reset falls at midnight on the month's last day.
                DateTime(now.yearOfEra, now.monthOfYear, now.dayOfMonth().maximumValue, 0, 0)
            }
        // If midnight of the reset day has already passed this month, the reset moves to next
        // month. With reset day 15 and today the 20th, it lands on the 15th of next month; on the
        // 10th, it lands on the 15th of this month.
        val defaultResetEpochMillis =
            if (resetDateTime.isBefore(now)) resetDateTime.plusMonths(1).millis else resetDateTime.millis

        // Stored values take precedence over the computed defaults, so a saved reset epoch is
        // returned unchanged even after it has passed.
        return DataCapConfiguration(
            SharedPreferencesHelper.getBoolean(sharedPreferences, KEY_IS_FIRST_RUN, true),
            SharedPreferencesHelper.getBoolean(sharedPreferences, KEY_DATA_CAP_ENABLED, true),
            SharedPreferencesHelper.getLong(sharedPreferences, KEY_DATA_CAP_VALUE, DataCap.CAP_1GB.capValue),
            storedResetDay,
            SharedPreferencesHelper.getLong(sharedPreferences, KEY_DATA_CAP_RESET_EPOCH, defaultResetEpochMillis),
            SharedPreferencesHelper.getLong(sharedPreferences, KEY_DATA_CAP_MONTHLY_USAGE, 0),
            SharedPreferencesHelper.getLong(sharedPreferences, KEY_DATA_CAP_TOTAL_USAGE, 0),
        )
    }

    @Synchronized
    fun putConfiguration(input: DataCapConfiguration) {
        val now = DateTime.now()
        val resetDateTime =
            try {
                // The try also wraps ResetDay.fromValue, so an exception from that lookup triggers
                // the same last-day fallback.
                DateTime(now.yearOfEra, now.monthOfYear, ResetDay.fromValue(input.dataCapResetDay).day, 0, 0)
            } catch (e: Exception) {
                DateTime(now.yearOfEra, now.monthOfYear, now.dayOfMonth().maximumValue, 0, 0)
            }
        val defaultResetEpochMillis =
            if (resetDateTime.isBefore(now)) resetDateTime.plusMonths(1).millis else resetDateTime.millis

        SharedPreferencesHelper.putBoolean(sharedPreferences, KEY_DATA_CAP_ENABLED, input.dataCapEnabled)
        SharedPreferencesHelper.putBoolean(sharedPreferences, KEY_IS_FIRST_RUN, input.isFirstRun)
        SharedPreferencesHelper.putLong(sharedPreferences, KEY_DATA_CAP_VALUE, DataCap.fromValue(input.dataCapValue).capValue)
        SharedPreferencesHelper.putInt(sharedPreferences, KEY_DATA_CAP_RESET_DAY, ResetDay.fromValue(input.dataCapResetDay).day)
        // The epoch written here is always the one computed above. The reset time carried in the
        // input configuration is not saved.
        SharedPreferencesHelper.putLong(sharedPreferences, KEY_DATA_CAP_RESET_EPOCH, defaultResetEpochMillis)
        SharedPreferencesHelper.putLong(sharedPreferences, KEY_DATA_CAP_MONTHLY_USAGE, input.dataCapMonthlyUsage)
        SharedPreferencesHelper.putLong(sharedPreferences, KEY_DATA_CAP_TOTAL_USAGE, input.dataCapTotalUsage)
    }

    companion object {
        private const val DATA_CAP_CONFIGURATION_STORE = "data::cap::configuration::preferences"
        private const val KEY_DATA_CAP_ENABLED = "data::cap::enabled"
        private const val KEY_DATA_CAP_VALUE = "data::cap::value"
        private const val KEY_DATA_CAP_RESET_DAY = "data::cap::reset::day"
        private const val KEY_DATA_CAP_RESET_EPOCH = "data::cap::reset::epoch"
        private const val KEY_DATA_CAP_MONTHLY_USAGE = "data::cap::monthly::usage"
        private const val KEY_DATA_CAP_TOTAL_USAGE = "data::cap::total::usage"
        private const val KEY_IS_FIRST_RUN = "data::cap::first::run"
        private const val UNTIL_29_EXCLUDED = 29
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        DATA_CAP_CONFIGURATION_STORE,
        Context.MODE_PRIVATE
    )
}
