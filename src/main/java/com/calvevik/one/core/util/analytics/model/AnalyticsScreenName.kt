/*
 * Fixed set of app screens, each paired with a human-readable label in tag; the constant name and
 * the label are independent, so either can change without the other.
 */
package com.calvevik.one.core.util.analytics.model

/**
 * Labels are free text with spaces, dashes and parentheses, so anything reading tag gets them
 * verbatim with no normalising.
 */
enum class AnalyticsScreenName(val tag: String) {
    DATA_LIMIT("Data Usage Onboarding"),
    DATA_LIMIT_INPUT("Data Usage Input"),
    DATA_SHARING_ONBOARDING("User Details - Onboarding"),
    DATA_SHARING_SPEED_TEST("User Details - Speed Test"),
    DATA_SHARING_CHALLENGE("User Details - Challenge"),
    DATA_SHARING_SETTINGS("User Details - Settings"),
    SCHEDULER("Scheduler Onboarding"),
    SCHEDULER_INPUT("Scheduler Input"),
    HOME("Home"),
    SPEED_TEST_INFO("Speed Test Intro"),
    CHALLENGE_TEST_INFO("Challenge Test Intro"),
    TEST_CONDITIONS_1("Challenge Test Conditions 1"),
    TEST_CONDITIONS_2("Challenge Test Conditions 2"),
    CHALLENGE_COMPLETE("Challenge Complete"),
    TEST("Main Test"),
    TEST_HISTORY_SPEED_TEST("Speed Test History"),
    TEST_HISTORY_CHALLENGE("Challenge History"),
    TEST_RESULT_CHALLENGE("Challenge Result"),
    TEST_RESULT_SPEED_TEST("Speed Test Result"),
    SETTINGS("Settings"),
    TEST_DEFINITIONS("Test Definitions"),
    DATA_EXPORT("Data Export"),
    /**
     * The three Webview entries share the "Webview (...)" form and differ only in the text inside
     * the parentheses.
     */
    PRIVACY_POLICY("Webview (Privacy Policy)"),
    ABOUT("Webview (About)"),
    CONTACT_US("Webview (Contact us)"),
    CONTACT_OPTIONS("Contact Us Options"),
    VERSION_INFORMATION("Version Information"),
}
