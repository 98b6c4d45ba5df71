/*
 * Pairs one inquiry submission with a consent input that may be null.
 */
package com.belvelix.leadform.forsalejepsen.data.model

import com.belvelix.realtor.type.ConsentInput

data class InquiryConsentSubmissionInputDataModel(
    val submissionInput: InquirySubmissionInputDataModel,
    val consentInput: ConsentInput?,
)
