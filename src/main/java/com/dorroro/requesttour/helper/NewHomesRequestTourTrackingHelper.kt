/*
 * Sends analytics events for the new-homes request-a-tour flow. Each public function sets a fixed
 * action and one or two location fields on an AnalyticEventBuilder, then sends it. Callers may
 * pass their own builder, and a fresh one is made per call otherwise. The lead-form impression and
 * submission events also use a suffix that depends on whether dates were selected.
 */
package com.dorroro.requesttour.helper

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

fun trackAddDateClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_ADD_DATE_CLICK)
        .setLinkName("for_sale:ldp:request_a_tour:add_date")
        .send()
}

fun trackCloseLeadFormClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_CLOSE_LEAD_FORM_CLICK)
        .setLinkName("for_sale:ldp:request_a_tour:close")
        .send()
}

/**
 * With areDatesSelected = true, the modal trigger becomes
 * "for_sale:ldp:request_a_tour:provided_dates", while the modal name stays fixed.
 */
fun trackLeadFormImpression(areDatesSelected: Boolean, eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    val suffix: String = getSuffixWithDatesSelected(areDatesSelected)
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_LEAD_FORM_IMPRESSION)
        .setModalName("for_sale:ldp:request_a_tour:lead_form")
        .setModalTrigger("for_sale:ldp:request_a_tour$suffix")
        .send()
}

/**
 * The link name reuses the shared suffix, so a submission without dates is sent as
 * "for_sale:ldp:request_a_tour:see_more_dates".
 */
fun trackLeadSubmissionClick(areDatesSelected: Boolean, eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    val datesSuffix: String = getSuffixWithDatesSelected(areDatesSelected)
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_LEAD_SUBMISSION_CLICK)
        .setLinkName("for_sale:ldp:request_a_tour$datesSuffix")
        .send()
}

fun trackLeadSubmissionSuccess(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_LEAD_SUBMISSION_SUCCESS)
        .setLeadPlacement("for_sale:ldp:request_a_tour")
        .send()
}

fun trackCardImpression(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder
        .setAction(Action.NEW_HOMES_RAT_CARD_IMPRESSION)
        .setDynamicModules("for_sale:ldp:request_a_tour")
        .send()
}

/**
 * Both results start with a colon, so callers append them directly to the base path without adding
 * a separator.
 */
private fun getSuffixWithDatesSelected(datesSelected: Boolean): String {
    return if (datesSelected) ":provided_dates" else ":see_more_dates"
}
