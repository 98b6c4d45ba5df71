/*
 * Builds the network LeadSubmissionInput for a rental showcase community lead from a
 * LeadSubmissionModel, device info and user history. The public entry point picks the email or
 * phone path by the lead category and returns null for any other category. Both paths fill the
 * same form name and page name, community/rental resource, user, client, method, type and history
 * fields. They differ in the lead data, which holds call details or contact and tour details. The
 * email path also adds a form target and referral, broker data and consent.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.RequestedTourData
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import java.util.Date

class ForRentShowcaseCommunityLeadInputs {

    companion object {

        /**
         * Builds call-only lead data; the call time is taken when the input is built, not from the
         * model.
         */
        private fun getCallLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
            val callDate = Date()
            // A null advertiserId is sent as an empty string rather than left absent.
            val callResultUri = leadSubmissionModel.leadDataState.advertiserId ?: ""
            val toPhone = leadSubmissionModel.leadDataState.toPhone
            val callData = CallData(
                time_of_call = callDate.toOptional(),
                advertiser_id = callResultUri.toOptional(),
                receiver_phone = toPhone.toOptional(),
            )

            return LeadData(
                call_data = callData.toOptional(),
            )
        }

        private fun getEmailLeadData(leadDataState: LeadDataModel): LeadData {
            val phone = leadDataState.fromPhone
            val email = leadDataState.fromEmail
            val firstName = leadDataState.fromFirstName
            val lastName = leadDataState.fromLastName
            val moveInDate = leadDataState.moveInDate
            // A null tourDates list stays null, so no tour data is sent; otherwise each date
            // becomes one RequestedTourData entry.
            val requestedTourData  = leadDataState.tourDates?.map { RequestedTourData(it.toOptional()) }

            // The message text is composed by LeadInputsUtils from the same lead state, so it can
            // repeat fields that are also sent separately.
            val message = LeadInputsUtils.getRentalEmailLeadMessage(leadDataState)

            return LeadData(
                email = email.toOptional(),
                last_name =  lastName.toOptional(),
                first_name = firstName.toOptional(),
                phone = phone.toOptional(),
                move_in_date = moveInDate.toOptional(),
                tour_data = requestedTourData.toOptional(),
                message = message.toOptional(),
            )
        }

        private fun getForRentShowcaseCommunityCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // A missing form name falls back to "primary"; the email builder uses the same
            // default.
            val type = leadSubmissionModel.leadDataState.formName ?: "primary"
            val pageName = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
            val form = LeadForm(
                name = type.toOptional(),
                target = "".toOptional(),
                referral = "".toOptional(),
                variant = "".toOptional(),
                page_name = pageName.toOptional(),
            )

            val leadResource = LeadResource(
                resource_type = "community".toOptional(),
                resource_id = (leadSubmissionModel.sourceCommunityId ?: "").toOptional(),
                sub_resource_type = "rental".toOptional(),
                sub_resource_id = "".toOptional()
            )

            val userData = LeadInputsUtils.getUserData(deviceInfo)

            val callLeadData: LeadData = getCallLeadData(leadSubmissionModel)

            // The method comes from the category's leadMethod; the dispatcher only calls this
            // builder for PHONE, so the category is non-null here.
            val leadProductType = leadSubmissionModel.leadDataState.leadCategory?.leadMethod
            // The same fixed lead type string is used by both builders and identifies this lead
            // source to the backend.
            val agentId = "rental_showcase_community"

            return LeadSubmissionInput(
                method = leadProductType.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled),
                resource = leadResource,
                data = callLeadData,
                type = agentId.toOptional(),
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            )
        }

        private fun getForRentShowcaseCommunityEmailLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            val type = leadSubmissionModel.leadDataState.formName ?: "primary"
            val pageName = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
            val form = LeadForm(
                name = type.toOptional(),
                target = "BottomInlineLeadForm".toOptional(),
                referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel),
                variant = "".toOptional(),
                page_name = pageName.toOptional(),
            )

            val leadResource = LeadResource(
                resource_type = "community".toOptional(),
                resource_id = (leadSubmissionModel.sourceCommunityId ?: "").toOptional(),
                sub_resource_type = "rental".toOptional(),
                sub_resource_id = "".toOptional()
            )

            val leadData = getEmailLeadData(leadSubmissionModel.leadDataState)

            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // Broker data is derived only from the lead state, not from the device info.
            val brokerData = LeadInputsUtils.getBrokerData(leadSubmissionModel.leadDataState)

            val leadProductType = leadSubmissionModel.leadDataState.leadCategory?.leadMethod
            val agentId = "rental_showcase_community"

            return LeadSubmissionInput(
                method = leadProductType.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled),
                resource = leadResource,
                data = leadData,
                type = agentId.toOptional(),
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
                broker = brokerData.toOptional(),
                consent = leadSubmissionModel.xToRentalLeadConsentData()
            )
        }

        fun getForRentShowcaseCommunityLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? {
            // EMAIL and PHONE are the only handled categories; a null or any other category yields
            // null, so callers must treat null as "nothing to submit".
            return when (leadSubmissionModel.leadDataState.leadCategory){
                LeadDataModel.LeadCategory.EMAIL -> getForRentShowcaseCommunityEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                LeadDataModel.LeadCategory.PHONE -> getForRentShowcaseCommunityCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                else -> null
            }
        }
    }
}
