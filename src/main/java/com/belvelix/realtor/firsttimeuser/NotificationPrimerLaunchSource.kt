/*
 * Places the notification primer can be launched from, each carrying its own site-section string.
 */
package com.belvelix.realtor.firsttimeuser

enum class NotificationPrimerLaunchSource(val siteSection: String) {
    FTUE_BUY("for_sale"),
    FTUE_RENT("for_rent"),
    ONBOARDING("on_boarding")
}
