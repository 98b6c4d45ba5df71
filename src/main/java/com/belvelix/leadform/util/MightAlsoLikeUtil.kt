/*
 * Handles the step after a lead is submitted. It either launches MightAlsoLikeActivity with the
 * supplied listings or reports success to the card, then sends analytics events and re-enables the
 * card's send button. The tracking helper picks events by seller, cobroke or other lead kind, and
 * every path ends with LeadManager's submission tracking. The trailing constants are event-name
 * strings.
 */
package com.belvelix.leadform.util

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.activity.MightAlsoLikeActivity
import com.belvelix.leadform.activity.MightAlsoLikeActivity.LeadSource
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.util.leadSubmissionInputs.showVURExperience
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.network.tracking.enums.Action

fun handleJepsenMightAlsoLikeResponse(
    leadFormCard: LeadFormCard,
    leadSubmissionModel: LeadSubmissionModel,
    mightAlsoLikeResults: List<MightAlsoLikeListingModel>
) {
    val showMightAlsoLike = leadSubmissionModel.isNewPlanOrSpecHomeNonBDX &&
            leadSubmissionModel.isNotBuilderPurchasedProduct

    if (!leadFormCard.showVURExperience()) {
        leadFormCard.closeModularLeadForm()
    }

    // The activity starts only when the card has a callback, showMightAlsoLike is false and the
    // VUR experience is off. In every other case, including a null callback,
    // onLeadSubmittedSuccess runs instead.
    if (leadFormCard.leadFormCallback != null && !showMightAlsoLike && !leadFormCard.showVURExperience()) {
        MightAlsoLikeActivity.startActivityForResult(
            leadFormCard,
            if (leadSubmissionModel.isCobrokered) {
                LeadSource.COBROKE
            } else {
                LeadSource.OTHER
            },
            ActivityRequestEnum.MIGHT_ALSO_LIKE_ACTIVITY.code,
            isNewHomePlan = leadSubmissionModel.isNewPlanOrSpecHome,
            malResults = mightAlsoLikeResults
        )
    } else {
        leadFormCard.onLeadSubmittedSuccess()
    }

    // Runs after both branches, so the send button is re-enabled whichever path was taken.
    trackingLead(leadSubmissionModel)
    leadFormCard.setSendButtonEnabled(true)
}

private fun trackingLead(leadSubmissionModel: LeadSubmissionModel) {
    // Seller leads send a single off-market event. Other leads send two: the first is chosen by
    // cobroke status, and the second is always LDP_INLINE_LEAD_FORM_SEND_REQ.
    if (leadSubmissionModel.isSellerLead) {
        AnalyticEventBuilder()
            .setAction(Action.LDP_OFF_MARKET_LEAD_CTA_CLICK_ACTION)
            .setLinkName("ldp:seller_form:free_analysis")
            .send()
    } else {
        if (leadSubmissionModel.isCobrokered == true) {
            AnalyticEventBuilder().setAction(Action.CONTACT_PROPERTY).send()
            AnalyticEventBuilder().setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ).send()
        } else {
            AnalyticEventBuilder().setAction(Action.EMAIL_LEAD).send()
            AnalyticEventBuilder().setAction(Action.LDP_INLINE_LEAD_FORM_SEND_REQ).send()
        }
    }

    LeadManager.trackLeadSubmission(leadSubmissionModel)
}

const val LEAD_DISTRIBUTION_MODAL_EVENT = "lead_distribution_modal"
const val YMAL_SIMILAR_HOMES_EVENT = "ymal_similarhomes"
const val AUDIENCE_REACH_EVENT = "audience_reach"
