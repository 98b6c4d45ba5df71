/*
 * Carries a modal's name plus a trigger with a fixed default.
 */
package com.obdato.functional.cdp.analytics.model

data class CommunityHomesAvailableModalTrackingData(
    val modalName: String,
    val modalTrigger: String = "for_sale:cdp:home_available:show_more_homes",
)
