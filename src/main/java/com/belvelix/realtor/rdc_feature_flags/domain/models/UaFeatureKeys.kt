/*
 * Declares the UA feature flags as a sealed set of singleton keys, each passing its lower-case
 * string to FeatureKey, so a when over UaFeatureKeys can be exhaustive without an else branch.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

/**
 * UA Feature Flags
 */
sealed class UaFeatureKeys(override val key: String) :
    FeatureKey(key = key) {

    /**
     * Each key string is the object name in lower case; as a data object, toString yields the
     * upper-case name, not the key.
     */
    data object GXX2508_NOTIFICATION_PRIMER: UaFeatureKeys("gxx2508_notification_primer")
    data object GXX2510_FTUE_HOME_PROPERTIES: UaFeatureKeys("gxx2510_ftue_home_properties")
    data object GAA2508_REGISTRATION_GATE: UaFeatureKeys("gaa2508_registration_gate")
    data object GXX2510_FF_FTUE_AUTO_PROGRESS: UaFeatureKeys("gxx2510_ff_ftue_auto_progress")
    data object GXX2511_FF_NOTIF_DISABLED_MESSAGE: UaFeatureKeys("gxx2511_ff_notif_disabled_message")
    data object GXX2512_FF_ARE_YOU_SURE_PROMPT: UaFeatureKeys("gxx2512_ff_are_you_sure_prompt")
    data object GXX2603_FF_MY_LISTINGS_NOTIF_BELL: UaFeatureKeys("gxx2603_ff_my_listings_notif_bell")
    data object GXX2604_FTUE_FOR_SALE_LIST_VIEW: UaFeatureKeys("gxx2604_ftue_for_sale_list_view")
    data object GAX2604_EMAIL_LOGIN_NUDGE: UaFeatureKeys("gax2604_email_login_nudge")
    data object GAA2512_UNCAPPED_REG_GATE: UaFeatureKeys("gaa2512_uncapped_reg_gate")
}
