/*
 * Declares one suspending call that submits an inquiry consent from lead, consent and listing
 * data.
 */
package com.belvelix.leadform.forsalejepsen.data.repository

import com.belvelix.leadform.forsalejepsen.data.model.InquiryConsentSubmissionInputDataModel
import com.belvelix.leadform.forsalejepsen.data.model.SubmitInquiryResultModel
import com.belvelix.leadform.forsalejepsen.data.model.YMALInputDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.YmalOriginalListingData

interface SubmitInquiryConsentInquiryRepository {
    /**
     * Must be called from a coroutine. The Result type lets failure be returned rather than
     * thrown. ymalInput may be null, but ymalOriginData may not.
     */
    suspend fun submitInquiryConsent(
        leadSubmissionModel: LeadSubmissionModel,
        inputDataModel: InquiryConsentSubmissionInputDataModel,
        ymalInput: YMALInputDataModel?,
        ymalOriginData: YmalOriginalListingData
    ): Result<SubmitInquiryResultModel>
}
