/*
 * One public method checks the lead category and returns null for anything other than email or
 * phone. It then builds the form and takes the user, client and history from LeadInputsUtils, and
 * the resource and data from the private helpers. Email and call leads share the method, type,
 * user, client, resource and history. They differ in the data, the form's referral, the broker and
 * the consent flag.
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

/**
 * Builds the lead submission input for an advantage pro rental listing: a call or an email lead,
 * chosen by the lead category, keyed by the property and its listing.
 */
class ForRentAdvantageProLeadInputs {

    /**
     * Everything lives in the companion, so callers build inputs without an instance.
     */
    companion object {
        /**
         * The same type is sent for both email and call leads.
         */
        private const val LEAD_TYPE = "advantage_pro"

        /**
         * The property id is the resource and the listing id is the rental sub-resource; without a
         * propertyIndex both ids are null.
         */
        private fun getLeadResource(leadSubmissionModel: LeadSubmissionModel) = LeadResource(
            resource_type = "property".toOptional(),
            resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = "rental".toOptional(),
            sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional(),
        )

        /**
         * Only PHONE gets call data here; every other category takes the email branch, which the
         * public method reaches only for EMAIL.
         */
        private fun getLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
            val leadDataState = leadSubmissionModel.leadDataState
            if (leadDataState.leadCategory == LeadDataModel.LeadCategory.PHONE) {
                // The call is stamped with the time the input is built, and a missing advertiser
                // id is sent as an empty string.
                return LeadData(
                    call_data = CallData(
                        time_of_call = Date().toOptional(),
                        receiver_phone = leadDataState.toPhone.toOptional(),
                        advertiser_id = (leadDataState.advertiserId ?: "").toOptional(),
                    ).toOptional(),
                )
            }
            // A null tourDates stays null through ?.map; otherwise each date becomes one
            // RequestedTourData. The message comes from getRentalEmailLeadMessage.
            return LeadData(
                email = leadDataState.fromEmail.toOptional(),
                last_name = leadDataState.fromLastName.toOptional(),
                first_name = leadDataState.fromFirstName.toOptional(),
                phone = leadDataState.fromPhone.toOptional(),
                move_in_date = leadDataState.moveInDate.toOptional(),
                tour_data = leadDataState.tourDates?.map { RequestedTourData(tour_date = it.toOptional()) }.toOptional(),
                message = LeadInputsUtils.getRentalEmailLeadMessage(leadDataState).toOptional(),
            )
        }

        /**
         * Only EMAIL and PHONE leads build an input; any other category gives null. The email lead
         * also carries the form referral, the broker and the rental consent.
         */
        fun getForRentAdvantageProLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? {
            val leadCategory = leadSubmissionModel.leadDataState.leadCategory
            // This guard is what keeps getLeadData's non-phone branch to email leads.
            if (leadCategory != LeadDataModel.LeadCategory.EMAIL && leadCategory != LeadDataModel.LeadCategory.PHONE) return null
            val isEmailLead = leadCategory == LeadDataModel.LeadCategory.EMAIL
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // The form name falls back to "primary". Only email leads carry the origin id as
            // referral; call leads send an empty string.
            val form = LeadForm(
                name = (leadSubmissionModel.leadDataState.formName ?: "primary").toOptional(),
                referral = if (isEmailLead) ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel) else "".toOptional(),
                page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
            )
            // The time zone is included only when the rental time-zone flag is on (getClient). The
            // broker is sent only for email leads and is null without an advertiser id
            // (getBrokerData). The consent builder receives the email flag.
            return LeadSubmissionInput(
                method = leadCategory.leadMethod.toOptional(),
                type = LEAD_TYPE.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = form.toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled),
                resource = getLeadResource(leadSubmissionModel),
                data = getLeadData(leadSubmissionModel),
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
                broker = (if (isEmailLead) LeadInputsUtils.getBrokerData(leadSubmissionModel.leadDataState) else null).toOptional(),
                consent = leadSubmissionModel.xToRentalLeadConsentData(isEmailLead),
            )
        }
    }
}
