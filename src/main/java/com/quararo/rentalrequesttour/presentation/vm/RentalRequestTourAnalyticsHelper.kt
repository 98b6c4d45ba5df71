/*
 * Builds colon-separated analytics paths for the rental tour-request flow and sends tracking
 * events through an AnalyticEventBuilder. Each tracker sets an Action, derives a path from the
 * entry point and the message-card flag, sets it on the builder and calls send. Callers may pass a
 * builder; otherwise each call creates a new one.
 */
package com.quararo.rentalrequesttour.presentation.vm

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Gives the same string as the link name in trackLeadSubmissionClick; for example, Ldp with a
 * message card yields for_rent:ldp:listing_details:request_a_tour:see_more_dates:request_tour.
 */
fun getRequestTourLinkName(isMessageCard: Boolean, entryPoint: RequestATourEntryPoint): String {
    return getEntryPointPath(entryPoint, isMessageCard) + ":request_tour"
}
fun trackDateCardClicked(
    isMessageCard: Boolean,
    entryPoint: RequestATourEntryPoint,
    eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
    eventBuilder
        .setAction(Action.RENTAL_RAT_DATE_CARD_CLICKED)
        .setLinkName(getEntryPointPath(entryPoint, isMessageCard))
        .send()
}

fun trackEntryPointImpression(
    entryPoint: RequestATourEntryPoint,
    eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
    // Uses fixed strings rather than getEntryPointPath, so no message-card variant exists here;
    // each elements value is its modules value prefixed with for_rent:ldp:.
    val (dynamicModules, dynamicElements) = when (entryPoint) {
        RequestATourEntryPoint.Ldp ->
            "listing_details:request_a_tour:add_date" to
                "for_rent:ldp:listing_details:request_a_tour:add_date"
        RequestATourEntryPoint.PhotoGallery ->
            "photo_gallery:bottom:request_a_tour:add_date" to
                "for_rent:ldp:photo_gallery:bottom:request_a_tour:add_date"
    }
    eventBuilder
        .setAction(Action.RENTAL_RAT_ENTRY_POINT_IMPRESSION)
        .setDynamicModules(dynamicModules)
        .setDynamicElements(dynamicElements)
        .send()
}

fun trackLeadFormImpression(
    isMessageCard: Boolean,
    entryPoint: RequestATourEntryPoint,
    eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
    eventBuilder
        .setAction(Action.RENTAL_RAT_LEAD_FORM_IMPRESSION)
        .setModalTrigger(getEntryPointPath(entryPoint, isMessageCard))
        .setModalName(
            "request_a_tour${getMoreDatesSuffix(isMessageCard)}"
        )
        .send()
}

fun trackLeadSubmissionClick(
    isMessageCard: Boolean,
    entryPoint: RequestATourEntryPoint,
    eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
    eventBuilder
        .setAction(Action.RENTAL_RAT_LEAD_SUBMISSION_CLICK)
        .setLinkName(getEntryPointPath(entryPoint, isMessageCard) + ":request_tour")
        .send()
}

/**
 * Path suffixes differ from the modal-name suffixes below, so the two must not be swapped.
 */
private fun getDateActionSuffix(isMessageCard: Boolean): String =
    if (isMessageCard) ":see_more_dates" else ":add_date"

private fun getMoreDatesSuffix(isMessageCard: Boolean): String =
    if (isMessageCard) ":more_dates" else ":date_time"

private fun getEntryPointPath(
    entryPoint: RequestATourEntryPoint,
    isMessageCard: Boolean
): String {
    // This when is used as a value and must be exhaustive, so a new entry point needs a branch
    // here and in trackEntryPointImpression.
    val basePath = when (entryPoint) {
        RequestATourEntryPoint.Ldp -> "for_rent:ldp:listing_details:request_a_tour"
        RequestATourEntryPoint.PhotoGallery -> "for_rent:ldp:photo_gallery:bottom:request_a_tour"
    }
    return "$basePath${getDateActionSuffix(isMessageCard)}"
}
