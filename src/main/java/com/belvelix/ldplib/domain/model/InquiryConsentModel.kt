/*
 * Holds the inquiry consent state for a listing: consented parties, allocations, whether consent
 * was submitted or allocated to ARN, and the post-submit experience.
 */
package com.belvelix.ldplib.domain.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PostSubmitExperience

data class InquiryConsentModel(
    val inquiryConsentedParties: List<Any> = emptyList(),
    val inquiryId: String = "",
    val inquiryAllocations: List<Any> = emptyList(),
    val inquiryConsentSubmitted: Boolean = false,
    val isAllocatedToArn: Boolean = false,
    val postSubmitExperience: PostSubmitExperience? = null,
    val arnFollowUpOriginalInquiryId: String? =null
)
