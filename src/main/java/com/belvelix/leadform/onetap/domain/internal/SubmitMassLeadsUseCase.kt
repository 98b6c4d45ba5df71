/*
 * Contract for sending leads for a batch of similar-home models. Invoke suspends, receives the
 * lead manager and screen source on each call, and returns a LeadSendingState per String key.
 */
package com.belvelix.leadform.onetap.domain.internal

import com.belvelix.leadform.listener.hestiaLeadSubmission.LeadManager
import com.belvelix.leadform.onetap.OneTapScreenSource
import com.belvelix.leadform.onetap.data.LeadSendingState
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface SubmitMassLeadsUseCase {
    suspend operator fun invoke(
        models: List<OneTapSimilarHomeModel>,
        leadSubmissionModel: LeadSubmissionModel,
        leadManager: LeadManager,
        source: OneTapScreenSource,
    ): Map<String, LeadSendingState>
}
