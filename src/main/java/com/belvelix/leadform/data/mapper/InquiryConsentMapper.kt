/*
 * Converts a consent-submission mutation response into an InquiryConsentModel, or null when no
 * usable inquiry came back. Only the first inquiry is read. Its allocations become domain
 * allocation models holding their allocated customers. The post-submit experience decides the ARN
 * flag and is also converted to the domain enum by the private helper.
 */
package com.belvelix.leadform.data.mapper

import com.belvelix.ldplib.domain.model.AllocatedCustomerModel
import com.belvelix.ldplib.domain.model.InquiryAllocationModel
import com.belvelix.ldplib.domain.model.InquiryConsentModel
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor_core.javalib.model.domain.enums.PostSubmitExperience

/**
 * Maps the three known experiences by name; null and any other value both give null.
 */
private fun com.belvelix.realtor.type.PostSubmitExperience?.toDomain(): PostSubmitExperience? {
    return when(this) {
        null -> null
        com.belvelix.realtor.type.PostSubmitExperience.ARN_V1_CONFIRMATION -> PostSubmitExperience.ARN_V1_CONFIRMATION
        com.belvelix.realtor.type.PostSubmitExperience.TRANSITIONED_ARN_CONFIRMATION -> PostSubmitExperience.TRANSITIONED_ARN_CONFIRMATION
        com.belvelix.realtor.type.PostSubmitExperience.FAR_FALLBACK_CONFIRMATION -> PostSubmitExperience.FAR_FALLBACK_CONFIRMATION
        else -> null
    }
}

fun com.belvelix.realtor.mutations.SubmitInquiryConsentMutation.Data.toInquiryConsentModel(): InquiryConsentModel? {
    val submitInquiryConsent = this.submit_inquiry_consent
    val inquiry = submitInquiryConsent?.inquiry
    // Returns null when the mutation result, its inquiry list or its consent is missing, or when
    // the inquiry list is empty; inquiries after the first are ignored.
    val firstInquiry = inquiry?.firstOrNull() ?: return null
    val inquiryConsent = firstInquiry.inquiry_consent ?: return null
    // Missing allocation or customer lists become empty lists, so the allocation fields of the
    // model are never null.
    val inquiryAllocation = inquiryConsent.inquiry_allocation?.map { allocation ->
        InquiryAllocationModel(
            product = allocation.product,
            allocatedCustomers = allocation.allocated_customer?.map { customer ->
                AllocatedCustomerModel(
                    partyId = customer.party_id,
                    partyFullName = customer.party_full_name
                )
            } ?: listOf()
        )
    } ?: listOf()

    val model =
        InquiryConsentModel(
            inquiryId = inquiryConsent.inquiry_id,
            inquiryAllocations = inquiryAllocation,
            inquiryConsentSubmitted = firstInquiry.inquiry_consent_submitted,
            isAllocatedToArn = when(inquiryConsent.post_submit?.post_submit_experience) {
                // An ARN_V1 confirmation forces true, and the other two known experiences force
                // false whatever the allocations hold.
                com.belvelix.realtor.type.PostSubmitExperience.ARN_V1_CONFIRMATION -> true
                com.belvelix.realtor.type.PostSubmitExperience.TRANSITIONED_ARN_CONFIRMATION -> false
                com.belvelix.realtor.type.PostSubmitExperience.FAR_FALLBACK_CONFIRMATION -> false
                else -> inquiryAllocation.any {
                    it.allocatedCustomers.any { partyId ->
                        partyId.partyFullName == "Alliance Realty Network"
                    }
                }
            },
            postSubmitExperience = inquiryConsent.post_submit?.post_submit_experience.toDomain(),
            arnFollowUpOriginalInquiryId = inquiryConsent.post_submit?.arn_follow_up_original_inquiry_id
        )

    return model
}
