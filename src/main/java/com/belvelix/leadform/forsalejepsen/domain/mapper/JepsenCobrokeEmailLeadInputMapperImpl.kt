/*
 * Converts a LeadSubmissionModel into an email co-broke inquiry submission. Method and type are
 * fixed to email and co-broke, and the form name falls back to "primary" when the lead state has
 * none. The resource is the property id, with the listing id as a "for_sale" sub-resource. Contact
 * fields and the message are copied from leadDataState. Broker data is derived from that same lead
 * state through LeadInquiryInputMapperUtils.
 */
package com.belvelix.leadform.forsalejepsen.domain.mapper

import com.belvelix.leadform.forsalejepsen.data.model.InquirySubmissionInputDataModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormDataModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormMessageModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadFormModel
import com.belvelix.leadform.forsalejepsen.data.model.LeadInputMethod
import com.belvelix.leadform.forsalejepsen.data.model.LeadInputType
import com.belvelix.leadform.forsalejepsen.data.model.LeadResourceModel
import com.belvelix.leadform.forsalejepsen.data.utils.LeadInquiryInputMapperUtils
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import javax.inject.Inject

class JepsenCobrokeEmailLeadInputMapperImpl @Inject constructor() : LeadInputDomainToDataMapper {

    override fun fromDomainModel(leadSubmissionModel: LeadSubmissionModel): InquirySubmissionInputDataModel {
        val userInputData = leadSubmissionModel.leadDataState
        val inputMethod = LeadInputMethod.LEAD_INPUT_METHOD_EMAIL
        val inputType = LeadInputType.LEAD_INPUT_TYPE_COBROKE
        // The page name goes through LeadInputsUtils.getPageName rather than being copied
        // directly.
        val leadFormModel = LeadFormModel(
            leadSubmissionModel.leadDataState.formName ?: "primary",
            LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
        )
        // A null propertyIndex leaves both resourceId and subResourceId null rather than failing.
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
        // The second argument is a fixed default message text; messageModified is passed through
        // as is, null included, unlike the schedule-tour mapper, which turns null into false.
        val message =
            LeadFormMessageModel(userInputData.messageBody, "Tell me more about this property", userInputData.messageModified)
        // Reads from leadDataState directly, which is the same object as userInputData above.
        val phoneNumber = leadSubmissionModel.leadDataState.fromPhone
        val isVeteran = userInputData.isVeteran

        val userData = LeadFormDataModel(emailAddress, firstName, lastName, phoneNumber, message, isVeteran)
        // Unlike the schedule-tour mapper, broker data here is derived from the lead state.
        return InquirySubmissionInputDataModel(
            inputMethod, inputType, leadFormModel, leadResourceModel, userData, LeadInquiryInputMapperUtils.getBrokerData(leadSubmissionModel.leadDataState)
        )
    }
}
