/*
 * The public dispatcher picks one private builder per category, email or phone, and returns null
 * for any other. Both builders share the resource and form helpers, and they take user, client and
 * history from LeadInputsUtils. The call builder sends only call data, with an empty referral. The
 * email builder adds the contact data, the message, the origin id as referral, the broker and the
 * consent. getFormReferral is public because ForRentAdvantageProLeadInputs also uses it for its
 * email leads.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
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
 * Builds the lead submission input for a for-rent basic community: a call or an email lead,
 * chosen by the lead category, keyed by the source community.
 */
class ForRentBasicCommunityLeadInputs {

    /**
     * The builders live in the companion, so callers use them without an instance.
     */
    companion object {
        /**
         * The same type is sent for both email and call leads.
         */
        private const val LEAD_TYPE = "rental_basic_community"

        /** Where the lead form was opened from, sent as the form's referral by the rental email leads. */
        fun getFormReferral(leadSubmissionModel: LeadSubmissionModel): Optional<String?> =
            leadSubmissionModel.originId.toOptional()

        /**
         * The lead is keyed by the community alone, with no sub-resource id; a missing
         * sourceCommunityId is sent as an empty string.
         */
        private fun getLeadResource(leadSubmissionModel: LeadSubmissionModel) = LeadResource(
            resource_type = "community".toOptional(),
            resource_id = (leadSubmissionModel.sourceCommunityId ?: "").toOptional(),
            sub_resource_type = "rental".toOptional(),
        )

        /**
         * The referral is passed in so each builder chooses it: empty for calls, the origin id for
         * email. The form name falls back to "primary".
         */
        private fun getLeadForm(leadSubmissionModel: LeadSubmissionModel, referral: Optional<String?>) = LeadForm(
            name = (leadSubmissionModel.leadDataState.formName ?: "primary").toOptional(),
            referral = referral,
            page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
        )

        /**
         * The call lead carries call data only; no broker or consent is passed.
         */
        private fun getForRentBasicCommunityCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // The user and client are built from the same copy of the device info.
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // The call is stamped with the time the input is built, and a missing advertiser id is
            // sent as an empty string.
            val callData = CallData(
                time_of_call = Date().toOptional(),
                receiver_phone = leadSubmissionModel.leadDataState.toPhone.toOptional(),
                advertiser_id = (leadSubmissionModel.leadDataState.advertiserId ?: "").toOptional(),
            )
            // The time zone is included only when the rental time-zone flag is on, as getClient
            // checks.
            return LeadSubmissionInput(
                method = leadSubmissionModel.leadDataState.leadCategory?.leadMethod.toOptional(),
                type = LEAD_TYPE.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = getLeadForm(leadSubmissionModel, "".toOptional()).toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled),
                resource = getLeadResource(leadSubmissionModel),
                data = LeadData(call_data = callData.toOptional()),
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            )
        }

        /**
         * The email lead carries the user's contact details, requested tour dates and message,
         * with the broker and the consent.
         */
        private fun getForRentBasicCommunityEmailLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            val leadDataState = leadSubmissionModel.leadDataState
            val userData = LeadInputsUtils.getUserData(deviceInfo)
            // A null tourDates stays null through ?.map; otherwise each date becomes one
            // RequestedTourData.
            val leadData = LeadData(
                email = leadDataState.fromEmail.toOptional(),
                last_name = leadDataState.fromLastName.toOptional(),
                first_name = leadDataState.fromFirstName.toOptional(),
                phone = leadDataState.fromPhone.toOptional(),
                move_in_date = leadDataState.moveInDate.toOptional(),
                tour_data = leadDataState.tourDates?.map { RequestedTourData(tour_date = it.toOptional()) }.toOptional(),
                message = LeadInputsUtils.getRentalEmailLeadMessage(leadDataState).toOptional(),
            )
            // The broker is null when the lead has no advertiser id (getBrokerData). The consent
            // builder is called here without the email flag that ForRentAdvantageProLeadInputs
            // passes.
            return LeadSubmissionInput(
                method = leadDataState.leadCategory?.leadMethod.toOptional(),
                type = LEAD_TYPE.toOptional(),
                user = LeadInputsUtils.getLeadUser(userData),
                form = getLeadForm(leadSubmissionModel, getFormReferral(leadSubmissionModel)).toOptional(),
                client = LeadInputsUtils.getClient(userData, leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled),
                resource = getLeadResource(leadSubmissionModel),
                data = leadData,
                user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
                broker = LeadInputsUtils.getBrokerData(leadDataState).toOptional(),
                consent = leadSubmissionModel.xToRentalLeadConsentData(),
            )
        }

        /** Only EMAIL and PHONE leads build an input; any other category gives null. */
        fun getForRentBasicCommunityLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? = when (leadSubmissionModel.leadDataState.leadCategory) {
            // EMAIL builds the full contact lead.
            LeadDataModel.LeadCategory.EMAIL -> getForRentBasicCommunityEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            // PHONE builds the call-only lead; every other category, null included, falls through
            // to null.
            LeadDataModel.LeadCategory.PHONE -> getForRentBasicCommunityCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            else -> null
        }
    }
}
