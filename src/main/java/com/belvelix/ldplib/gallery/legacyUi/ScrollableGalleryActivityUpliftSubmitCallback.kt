package com.belvelix.ldplib.gallery.legacyUi

import com.belvelix.leadform.SubmitLeadConsentCallback
import com.belvelix.leadform.util.handleJepsenMightAlsoLikeResponse
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

class ScrollableGalleryActivityUpliftSubmitCallback(private val card: LeadFormCard) :
    SubmitLeadConsentCallback {
    override fun onFailure(title: String, message: String) {
        card.onLeadSubmittedFailed(title, message)
    }

    override fun onSuccess(leadSubmissionModel: LeadSubmissionModel, mightAlsoLikeResults: List<Any>) {
        // A non-empty recommendation list goes to the might-also-like handling instead of the
        // plain success state; an empty list shows plain success.
        if (mightAlsoLikeResults.isNotEmpty()) {
            handleJepsenMightAlsoLikeResponse(card, leadSubmissionModel, mightAlsoLikeResults)
        } else {
            card.onLeadSubmittedSuccess()
        }
    }
}
