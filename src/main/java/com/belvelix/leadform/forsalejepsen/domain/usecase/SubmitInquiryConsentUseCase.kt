/*
 * Declares a suspending submit step that takes the lead and the mapper used to convert it, and
 * reports failure through the returned Result, which the consent manager checks with
 * exceptionOrNull.
 */
package com.belvelix.leadform.forsalejepsen.domain.usecase

import com.belvelix.leadform.forsalejepsen.data.model.SubmitInquiryResultModel
import com.belvelix.leadform.forsalejepsen.domain.mapper.LeadInputDomainToDataMapper
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

interface SubmitInquiryConsentUseCase {
    suspend operator fun invoke(
        input: LeadSubmissionModel,
        leadInputMapper: LeadInputDomainToDataMapper
    ): Result<SubmitInquiryResultModel>
}
