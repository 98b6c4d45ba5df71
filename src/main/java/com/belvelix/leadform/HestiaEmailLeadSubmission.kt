package com.belvelix.leadform

import android.view.View

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.ldplib.domain.model.MightAlsoLikeListingModel
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.leadform.view.LeadSentToast
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

import java.lang.ref.WeakReference

/**
 * Hears the email lead that LeadFormCard sends through its LeadManager. The card is held weakly,
 * so a pending request does not keep it alive, and each step does nothing once it is gone.
 */
class HestiaEmailLeadSubmission(
    leadFormCard: LeadFormCard,
    private val rdcTrackerManager: RDCTrackerManager?
) : ILeadSubmission {

    private val leadFormCardWeakReference = WeakReference(leadFormCard)

    // The send button stays disabled until the lead succeeds or fails, so it is not sent twice.
    override fun onRequest() {
        leadFormCardWeakReference.get()?.setSendButtonEnabled(false)
    }

    override fun onSuccess(model: LeadSubmissionModel?) {
        leadFormCardWeakReference.get()?.apply {
            setSendButtonEnabled(true)
            onLeadSubmittedSuccess()
        }
    }

    /**
     * With homes the user might also like, the one-tap lead form follows the confirmation.
     */
    override fun onSuccessWithYMAL(
        mightAlsoLikeResults: List<MightAlsoLikeListingModel>,
        model: LeadSubmissionModel?
    ) {
        leadFormCardWeakReference.get()?.apply {
            setSendButtonEnabled(true)
            onLeadSubmittedSuccess()
            displayOneTapLeadForm()
        }
    }

    override fun onFailure(errorTitle: String, errorDescription: String) {
        leadFormCardWeakReference.get()?.apply {
            setSendButtonEnabled(true)
            displayErrorAlert(errorTitle, errorDescription)
        }
    }

    override fun displayLeadSubmissionMessage(view: View) {
        LeadSentToast(view.context, R.string.email_was_sent).show()
    }

    override fun onViewDetachedFromWindow() {
    }
}
