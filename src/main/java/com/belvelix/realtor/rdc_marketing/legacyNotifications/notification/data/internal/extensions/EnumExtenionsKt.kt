/*
 * Converts home-alert email and push notification frequencies into one shared set of tracking
 * strings, so both settings report the same values.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.extensions

import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency

private const val NONE = "none"
private const val DAILY = "daily"
private const val RIGHT_AWAY = "rightAway"

fun HomeAlertEmailFrequency.xTrackingEmailFrequency(): String {
    // Only daily and realtime get their own strings; every other value of the type falls to the
    // "none" string.
    return when (this) {
        HomeAlertEmailFrequency.daily -> DAILY
        HomeAlertEmailFrequency.realtime -> RIGHT_AWAY
        else -> NONE
    }
}

fun PushNotificationFrequency.xTrackingPushFrequency(): String {
    return when (this) {
        PushNotificationFrequency.daily -> DAILY
        PushNotificationFrequency.realtime -> RIGHT_AWAY
        else -> NONE
    }
}
