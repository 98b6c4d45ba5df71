/*
 * Sends analytics events for the rental application lead flow through a chained
 * AnalyticEventBuilder. Each function maps the model kind to a trigger segment (rta_generic,
 * apply_now or rta), builds colon-separated strings under the listing-details prefix, then calls
 * send once. The builder defaults to a new instance for each call.
 */
package com.quararo.rentalapplication.presentation.ui.screen

import com.quararo.rentalapplication.presentation.model.RentalApplicationScreenModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action

internal fun sendImpression(
        model: RentalApplicationScreenModel,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
        val (modalTrigger, modalName) = when (model) {
                is RentalApplicationScreenModel.OptOutModel -> Pair("rta_generic", "request_to_apply_generic")
                is RentalApplicationScreenModel.OptInModel -> Pair("apply_now", "apply_now")
                is RentalApplicationScreenModel.UndefinedModel -> Pair("rta", "request_to_apply")
        }
        // Example: an undefined model sends trigger for_rent:ldp:application_listing_details:rta
        // with modal name request_to_apply.
        eventBuilder.setAction(Action.RENTAL_APPLICATION_LEAD_IMPRESSION)
                .setModalTrigger("for_rent:ldp:application_listing_details:$modalTrigger")
                .setModalName(modalName)
                .send()
}

internal fun sendCloseClick(
        model: RentalApplicationScreenModel,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
        val modalTrigger = when (model) {
                is RentalApplicationScreenModel.OptOutModel -> "rta_generic"
                is RentalApplicationScreenModel.OptInModel -> "apply_now"
                is RentalApplicationScreenModel.UndefinedModel -> "rta"
        }
        // Example: opt-out yields link
        // for_rent:ldp:application_listing_details:rta_generic:enter_details:close.
        eventBuilder.setAction(Action.RENTAL_APPLICATION_LEAD_CLOSE_CLICK)
                .setLinkName("for_rent:ldp:application_listing_details:${modalTrigger}:enter_details:close")
                .send()
}

internal fun sendSuccessImpression(
        model: RentalApplicationScreenModel,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
        // Opt-in keeps the plain apply_now name, while the other two kinds use names ending in
        // _success.
        val (modalTrigger, modalName) = when (model) {
                is RentalApplicationScreenModel.OptOutModel -> Pair("rta_generic", "request_to_apply_generic_success")
                is RentalApplicationScreenModel.OptInModel -> Pair("apply_now", "apply_now")
                is RentalApplicationScreenModel.UndefinedModel -> Pair("rta", "request_to_apply_success")
        }
        eventBuilder.setAction(Action.RENTAL_APPLICATION_SUCCESS_IMPRESSION)
                .setModalTrigger("for_rent:ldp:application_listing_details:$modalTrigger:success")
                .setModalName(modalName)
                .send()
}

internal fun sendContinueClick(
        model: RentalApplicationScreenModel,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
        // Only opt-in ends the link with :continue, and the others end with :send_request; an
        // undefined model gives for_rent:ldp:application_listing_details:rta:send_request.
        val shouldContinue = model is RentalApplicationScreenModel.OptInModel
        val modalTrigger = when (model) {
                is RentalApplicationScreenModel.OptOutModel -> "rta_generic"
                is RentalApplicationScreenModel.OptInModel -> "apply_now"
                is RentalApplicationScreenModel.UndefinedModel -> "rta"
        }
        eventBuilder.setAction(Action.RENTAL_APPLICATION_LEAD_CONTINUE_CLICK)
                .setLinkName("for_rent:ldp:application_listing_details:${modalTrigger}${if(shouldContinue) ":continue" else ":send_request"}")
                .send()
}

internal fun sendSuccessSubmission(
        model: RentalApplicationScreenModel,
        eventBuilder: AnalyticEventBuilder = AnalyticEventBuilder()
) {
        val modalTrigger = when (model) {
                is RentalApplicationScreenModel.OptOutModel -> "rta_generic"
                is RentalApplicationScreenModel.OptInModel -> "apply_now"
                is RentalApplicationScreenModel.UndefinedModel -> "rta"
        }
        // The trigger segment goes into the lead placement, while the link name is the bare prefix
        // ending in a colon, the same for every kind.
        eventBuilder.setAction(Action.RENTAL_APPLICATION_SUCCESS_SUBMISSION)
                .setLeadPlacement("for_rent:ldp:application_listing_details:${modalTrigger}")
                .setLeadFormName("application")
                .setLinkName("for_rent:ldp:application_listing_details:")
                .send()
}
