/*
 * Passes a lead submission to the lead manager's tracking call and logs any failure instead of
 * rethrowing it, so a tracking error never reaches the caller.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase.internal

import com.belvelix.leadform.forsalejepsen.domain.usecase.SendLeadTrackingEventUseCase
import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

class SendLeadTrackingEventEventUseCaseImpl() : SendLeadTrackingEventUseCase {
    override fun invoke(leadModel: LeadSubmissionModel) {
        try {
            // Catching Throwable also stops errors, not just exceptions, from escaping this call.
            LeadManager.trackLeadSubmission(leadModel)
        } catch (error: Throwable) {
            // The message can be null, and orEmpty keeps the word null out of the log line.
            RealtorLog.e(TAG, "message ${error.message.orEmpty()}")
        }
    }

    companion object {
        const val TAG = "SendLeadTrackingEventEventUseCaseImpl"
    }
}
