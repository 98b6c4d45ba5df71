/*
 * Lists where the primer was opened from, each with its site section value.
 */
package com.obdato.feature.ftue.presentation.model

enum class NotificationPrimerLaunchSource(val siteSection: String) {
    FTUE_BUY("for_sale"),
    FTUE_RENT("for_rent"),
    ONBOARDING("on_boarding")
}
