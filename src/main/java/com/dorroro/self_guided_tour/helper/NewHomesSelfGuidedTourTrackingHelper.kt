/*
 * Sends the analytics events for the self-guided tour flow. Each function sets one tracking action
 * and one fixed link, modal or lead-placement string on an event builder, then sends the event at
 * once. The functions share no state and need no call order, and with the default argument each
 * call makes its own fresh builder.
 */
package com.dorroro.self_guided_tour.helper

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Passing a builder replaces the default one, so the caller decides which instance receives the
 * setters and the send.
 */
internal fun sendSelfGuidedTourClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.NEW_HOMES_SGT_SELF_GUIDED_TOUR_CLICK)
        .setLinkName("for_sale:ldp:self_guided_tour")
        .send()
}

internal fun sendLeadFormImpression(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.NEW_HOMES_SGT_LEAD_FORM_IMPRESSION)
        .setModalName("self_guided_tour:lead_form")
        .setModalTrigger("for_sale:ldp:self_guided_tour")
        .send()
}

internal fun sendTourWithBuilderClick(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.NEW_HOMES_SGT_TOUR_WITH_BUILDER_CLICK)
        .setLinkName("for_sale:ldp:request_a_tour")
        .send()
}


internal fun sendLeadSubmissionSuccess(eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()) {
    eventBuilder.setAction(Action.NEW_HOMES_SGT_LEAD_SUBMISSION_SUCCESS)
        .setLeadPlacement("for_sale:ldp:tour_this_property:self_guided_tour")
        .send()
}
