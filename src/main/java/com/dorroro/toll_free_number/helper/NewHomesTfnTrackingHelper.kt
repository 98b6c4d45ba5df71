/*
 * Builds tracking values for new-homes phone leads and sends the phone-lead analytics event.
 */
package com.dorroro.toll_free_number.helper

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

private fun buildLeadPlacement(page: String): String =
    "for_sale:$page:primary_top:phone_lead"

/**
 * Checked in order, so spec home beats new plan, which beats community; all false yields an empty
 * string.
 */
public fun resolvePlanType(
    isNewPlan: Boolean,
    isNewPlanSpecHome: Boolean,
    isCommunity: Boolean
): String = when {
    isNewPlanSpecHome -> "spec_home"
    isNewPlan -> "new_plan"
    isCommunity -> "new_community"
    else -> ""
}

public fun sendPhoneLead(
    page: NewHomesTfnPage,
    propertyStatusSub: String,
    eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
    // CDP, for example, gives "for_sale:cdp:primary_top:phone_lead".
    val leadPlacement = buildLeadPlacement(page.value)
    eventBuilder
        .setAction(Action.NEW_HOMES_TFN_PHONE_LEAD)
        .setLeadPlacement(leadPlacement)
        .setPropertyStatusSub(propertyStatusSub)
        .send()
}
