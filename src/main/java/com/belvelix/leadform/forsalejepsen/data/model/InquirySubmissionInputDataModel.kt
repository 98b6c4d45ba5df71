/*
 * Groups everything one inquiry submission carries; every part is required except the broker,
 * which may be null.
 */
package com.belvelix.leadform.forsalejepsen.data.model

data class InquirySubmissionInputDataModel(
    val method: LeadInputMethod,
    val type: LeadInputType,
    val form: LeadFormModel,
    val resource: LeadResourceModel,
    val leadData: LeadFormDataModel,
    val broker: LeadBrokerModel?,
)
