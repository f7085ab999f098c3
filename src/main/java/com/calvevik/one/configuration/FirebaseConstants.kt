/*
 * String constants naming remote configuration parameters, grouped into general settings, URLs,
 * feature inclusion flags, scheduled test settings and two structured configurations. The object
 * holds no state or behavior. Each const val is inlined where it is used, so only the string value
 * decides which parameter is read.
 */
package com.calvevik.one.configuration

object FirebaseConstants {

    /**
     * Keys of the values read from Firebase Remote Config.
     */

    const val KEY_USE_RANDOM_RESET_DAY = "use_random_data_reset_day"
    /**
     * The constant names here do not always match their strings, as with FAIL_OVER against
     * "failover". Callers match on the string, so renaming a constant changes nothing remote.
     */
    const val KEY_EXECUTOR_SUPPORTS_FAIL_OVER = "executor_supports_failover"
    const val KEY_DEFAULT_DATA_CAP = "default_data_cap"
    const val KEY_DISPLAY_SERVER_DISTANCE = "display_server_distance"

    /* URLs */
    const val KEY_ABOUT_URL = "about_url"
    const val KEY_PRIVACY_URL = "privacy_url"
    const val KEY_COMPLAINT_URL = "complaint_url"
    const val KEY_CONTACT_URL = "contact_url"
    const val KEY_REPORTS_URL = "reports_url"
    const val KEY_SHARE_URL = "share_url"

    /**
     * Keys with the include_ prefix, here and below, share one naming pattern.
     * KEY_ONBOARDING_MOBILE_DATA_SETTINGS does not follow it.
     */
    const val KEY_ONBOARDING = "include_onboarding"
    const val KEY_DATA_EXPORT = "include_data_export"
    const val KEY_MEASUREMENT_DASHBOARD = "include_measurement_dashboard"
    const val KEY_ONBOARDING_MOBILE_DATA_SETTINGS = "onboarding_mobile_data_settings"

    const val KEY_CHARTS = "include_charts"
    const val KEY_MAPS = "include_maps"
    const val KEY_REPORTS = "include_reports"

    const val KEY_COMPLAINT = "include_complaint"
    const val KEY_TEST_DEFINITIONS = "include_test_definitions"
    const val KEY_SCHEDULED_TEST = "include_scheduled_test"
    const val KEY_TEST_TOGGLES = "include_test_toggles"
    const val KEY_ABOUT = "include_about"
    const val KEY_PRIVACY = "include_privacy"
    const val KEY_SOCIAL_SHARING = "include_social_sharing"
    const val KEY_CONTACT = "include_contact"

    /* Scheduled tests */
    const val KEY_TEST_SCHEDULE = "test_schedule"
    const val KEY_SCHEDULED_TEST_WINDOW = "scheduled_test_window"

    /**
     * These two keys carry no include_ prefix, unlike the flags above.
     */
    const val KEY_SPEEDTEST_CONFIG = "speedtest_config"
    const val KEY_APP_UPDATE_CONFIG = "app_update_config"
}
