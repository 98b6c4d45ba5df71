/*
 * Converts a LeadSubmissionModel into a schedule-tour inquiry submission. Method and type are
 * fixed to schedule-tour and consumer-text, the form name falls back to "schedule_tour", and the
 * form model also carries a cash-reward flag and "seller_broker". The resource fields and contact
 * fields are built the same way as in the co-broke mapper. The broker is a fixed literal id rather
 * than one read from the lead data.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.leadform.forsalejepsen.data.model.InquirySubmissionInputDataModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadBrokerModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormDataModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormMessageModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadInputMethod
import com.belvelix.leadform.forsalejepsen.data.model.LeadInputType
import com.belvelix.leadform.forsalejepsen.data.model.LeadResourceModel
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject

class JepsenScheduleATourEmailLeadInputMapperImpl @Inject constructor() : LeadInputDomainToDataMapper {

    override fun fromDomainModel(leadSubmissionModel: LeadSubmissionModel): InquirySubmissionInputDataModel {
        val userInputData = leadSubmissionModel.leadDataState
        val inputMethod = LeadInputMethod.LEAD_INPUT_METHOD_SCHEDULE_TOUR
        val inputType = LeadInputType.LEAD_INPUT_TYPE_CONSUMER_TEXT
        // The third argument is "cash_reward_enabled" only when getCashRewardEnabled returns
        // exactly true; false or null both give null.
        val leadFormModel = LeadFormModel(
            leadSubmissionModel.leadDataState.formName ?: "schedule_tour",
            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName),
            if(LeadInputsUtils.getCashRewardEnabled(leadSubmissionModel) == true)"cash_reward_enabled" else null,
            "seller_broker"
        )
        val leadResourceModel = LeadResourceModel(
            resourceId = leadSubmissionModel.propertyIndex?.propertyId,
            resourceType = leadSubmissionModel.resourceType,
            subResourceId = leadSubmissionModel.propertyIndex?.listingId,
            subResourceType = "for_sale",
            resourceDetails = leadSubmissionModel.leadResourceDetails
        )

        val emailAddress = userInputData.fromEmail
        val firstName = userInputData.fromFirstName
        val lastName = userInputData.fromLastName
        // A null messageModified becomes false, so the message model always gets a concrete flag.
        val message =
            LeadFormMessageModel(userInputData.messageBody, "Tell me more about this property", userInputData.messageModified ?: false)
        val phoneNumber = leadSubmissionModel.leadDataState.fromPhone
        val isVeteran = userInputData.isVeteran

        val userData = LeadFormDataModel(emailAddress, firstName, lastName, phoneNumber, message, isVeteran)
        // The broker id is a constant, so it stays the same for every lead this mapper builds.
        return InquirySubmissionInputDataModel(
            inputMethod, inputType, leadFormModel, leadResourceModel, userData, LeadBrokerModel("3632138")
        )
    }
}
