/*
 * Supplies a lookup from logical key names to the automation id strings for the texts and buttons
 * of the login/signup and main-goal check-in screens.
 */
package com.obdato.component.preferences_checkin.util

/**
 * Holds no state of its own; the ids exist only in the maps it returns.
 */
object PreferenceCheckinAutomationIds{
    /**
     * Builds a new mutable map on every call, so a caller that adds or overwrites entries changes
     * only its own copy and never later results.
     */
    fun getAutomationIdMap(): MutableMap<String, String> {
        // Every key here is distinct; if one were repeated, mutableMapOf would keep the later pair
        // and silently drop the earlier id.
        return mutableMapOf(
            // Login Signup Component
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_TITLE_ID" to "preferences_discover_loginSignup_title_text",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_DESCRIPTION_ID" to "preferences_discover_loginSignup_description_text",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_EMAIL_BUTTON_ID" to "preferences_discover_loginSignup_continueWithEmail_button",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_EMAIL_TEXT_ID" to "preferences_discover_loginSignup_continueWithEmail_text",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_GOOGLE_BUTTON_ID" to "preferences_discover_loginSignup_googleLogin_button",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_GOOGLE_TEXT_ID" to "preferences_discover_loginSignup_googleLogin_text",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_FACEBOOK_BUTTON_ID" to "preferences_discover_loginSignup_facebookLogin_button",
            "PREFERENCE_CHECKIN_LOGIN_SIGNUP_FACEBOOK_TEXT_ID" to "preferences_discover_loginSignup_facebookLogin_text",

            // Goal
            "PREFERENCE_CHECKIN_GOAL_TITLE_ID" to "preferences_discover_mainGoalComponent_title_text",
            "PREFERENCE_CHECKIN_GOAL_DESCRIPTION_ID" to "preferences_discover_mainGoalComponent_description_text",
            "PREFERENCE_CHECKIN_GOAL_BUYING_BUTTON_ID" to "preferences_discover_mainGoalComponent_buying_button",
            "PREFERENCE_CHECKIN_GOAL_RENTING_BUTTON_ID" to "preferences_discover_mainGoalComponent_renting_button",
            "PREFERENCE_CHECKIN_GOAL_BROWSING_BUTTON_ID" to "preferences_discover_mainGoalComponent_browsing_button",
            "PREFERENCE_CHECKIN_GOAL_NEXT_BUTTON_ID" to "preferences_discover_mainGoalComponent_next_button",
        )
    }
}
