/*
 * Reports a consent-gated lead submission back onto one lead form card: failures become an error
 * alert with the given title and message, and success shows either suggested listings or the plain
 * submitted state.
 */
package com.belvelix.ldplib.gallery.legacyUi

import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.SubmitLeadConsentCallback
import com.belvelix.leadform.util.handleJepsenMightAlsoLikeResponse
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

class ScrollableGalleryActivityUpliftSubmitCallback(private val card: LeadFormCard) :
    SubmitLeadConsentCallback {
    override fun onFailure(title: String, message: String) {
        card.displayErrorAlert(title, message)
    }

    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel, mightAlsoLikeResults: List<MightAlsoLikeListingModel>) {
        // An empty suggestion list falls back to the plain success state.
        if (mightAlsoLikeResults.isNotEmpty()) {
            handleJepsenMightAlsoLikeResponse(card, leadSubmissionModel, mightAlsoLikeResults)
        } else {
            card.onLeadSubmittedSuccess()
        }
    }
}
