/*
 * Records analytics events through static calls. Constructing the class puts a FirebaseAnalytics
 * instance in a companion field that all event methods share; each method names its event and
 * parameters and goes through log, which packs them into a Bundle and sends the event.
 */
package com.calvevik.one.core.configuration.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.calvevik.android.model.state.ILocalStore
import com.calvevik.android.network.server.Server
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.state.ConnectionType

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records the legacy screens' analytics events through Firebase Analytics. The application creates
 * it once; until then every event is dropped.
 */
class AnalyticsManager(context: Context, private val store: ILocalStore) {

    /**
     * Each construction overwrites the shared field, so the instance created last decides the
     * Analytics object every static call uses.
     */
    init {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    companion object {
        /**
         * Shared by all callers; null until the constructor first runs.
         */
        private var analytics: FirebaseAnalytics? = null

        private fun log(event: String, vararg params: Pair<String, Any?>) {
            val bundle = Bundle()
            // Values keep their runtime type: Boolean, Int and Double are stored as such, null
            // adds no key, and anything else, such as a Long or an enum, is stored as its
            // toString() text. "enabled" to true becomes a boolean; "reason" to null is left out.
            params.forEach { (key, value) ->
                when (value) {
                    null -> Unit
                    is Boolean -> bundle.putBoolean(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Double -> bundle.putDouble(key, value)
                    else -> bundle.putString(key, value.toString())
                }
            }
            analytics?.logEvent(event, bundle)
        }

        /**
         * Sent as Firebase's standard screen_view event; the class parameter is the activity's
         * simple class name, without its package.
         */
        @JvmStatic
        fun screenEvent(activity: Activity, screenName: String) =
            log(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                FirebaseAnalytics.Param.SCREEN_NAME to screenName,
                FirebaseAnalytics.Param.SCREEN_CLASS to activity.javaClass.simpleName
            )

        @JvmStatic
        fun privacyPolicySeen() = log("privacy_policy_seen")

        @JvmStatic
        fun onBoardingCompleted() = log("onboarding_completed")

        @JvmStatic
        fun onBoardingSkipped() = log("onboarding_skipped")

        @JvmStatic
        fun scheduledTestStatusChange(configuration: ScheduledConfiguration) =
            log("scheduled_test_status_change", "enabled" to configuration.enabled)

        /**
         * A null reason leaves the key out, so the event then carries only status.
         */
        @JvmStatic
        fun scheduledTestStatus(status: String, reason: String?) =
            log("scheduled_test_status", "status" to status, "reason" to reason)

        /**
         * Latitude and longitude go in as doubles, the connection by its enum name and the server
         * by its location; any of them null is omitted.
         */
        @JvmStatic
        fun testSequenceComplete(
            testId: String?,
            latitude: Double?,
            longitude: Double?,
            connection: ConnectionType?,
            networkType: String?,
            serviceProviderName: String?,
            isScheduledTest: Boolean,
            targetServer: Server?
        ) = log(
            "test_sequence_complete",
            "test_id" to testId,
            "latitude" to latitude,
            "longitude" to longitude,
            "connection" to connection?.name,
            "network_type" to networkType,
            "service_provider" to serviceProviderName,
            "scheduled" to isScheduledTest,
            "target_server" to targetServer?.location
        )

        @JvmStatic
        fun testSequenceResultStored(testId: String?) =
            log("test_sequence_result_stored", "test_id" to testId)

        @JvmStatic
        fun permitMobileDataUsage(permitted: Boolean) =
            log("permit_mobile_data_usage", "permitted" to permitted)

        @JvmStatic
        fun dataCapChanged(dataCap: String) = log("data_cap_changed", "data_cap" to dataCap)

        /**
         * Only the day property is sent; its type decides whether it is stored as an Int or as
         * text.
         */
        @JvmStatic
        fun dataCapResetChanged(resetDay: ResetDay) =
            log("data_cap_reset_changed", "reset_day" to resetDay.day)

        /**
         * restartTest and startTest send the same two parameters and differ only in event name.
         */
        @JvmStatic
        fun restartTest(connectionType: ConnectionType?, isp: String?) =
            log("restart_test", "connection" to connectionType?.name, "isp" to isp)

        @JvmStatic
        fun startTest(connectionType: ConnectionType?, isp: String?) =
            log("start_test", "connection" to connectionType?.name, "isp" to isp)

        @JvmStatic
        fun serverNotResolved() = log("server_not_resolved")

        @JvmStatic
        fun serverResolved(server: Server) = log("server_resolved", "server" to server.location)

        /**
         * Each include flag is sent under its own key, so the event shows which of the five tests
         * were selected.
         */
        @JvmStatic
        fun testSelectionEvent(configuration: ExecutorConfiguration) =
            log(
                "test_selection",
                "latency" to configuration.includeLatency,
                "download" to configuration.includeDownload,
                "upload" to configuration.includeUpload,
                "youtube" to configuration.includeYouTube,
                "webget" to configuration.includeWebGet
            )

        @JvmStatic
        fun userLogin(unitId: Int) = log("user_login", "unit_id" to unitId)

        /**
         * A non-null panelId is stored as an Int and a null one is left out; the other three go in
         * as strings.
         */
        @JvmStatic
        fun shareEvent(panelId: Int?, testId: String?, testDate: String?, url: String?) =
            log("share", "panel_id" to panelId, "test_id" to testId, "test_date" to testDate, "url" to url)
    }
}
