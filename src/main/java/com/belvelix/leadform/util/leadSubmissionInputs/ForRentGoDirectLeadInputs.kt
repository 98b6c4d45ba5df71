/*
 * Builds the LeadSubmissionInput for a go-direct rental lead through a single path.
 * createLeadSubmission first rejects null categories and any category other than EMAIL or PHONE,
 * then picks email or call data by category and adds the form, resource, user, client, broker,
 * history and consent. Unlike the co-broke builder, the type comes from the model's leadType,
 * broker data is sent for both categories, and consent is told whether the lead is an email. The
 * object keeps no state.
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

object ForRentGoDirectLeadInputs {

    /**
     * Only EMAIL and PHONE are accepted; every other category makes the whole submission null.
     */
    private fun isLeadRentalType(leadCategory: LeadDataModel.LeadCategory): Boolean {
        return when (leadCategory) {
            LeadDataModel.LeadCategory.EMAIL,
            LeadDataModel.LeadCategory.PHONE -> true
            else -> false
        }
    }

    /**
     * Beyond the contact fields and message, go-direct email data also carries the move-in date
     * and the requested tour dates.
     */
    private fun createEmailLeadData(
        leadDataState: LeadDataModel
    ): LeadData {
        return LeadData(
            email = leadDataState.fromEmail.toOptional(),
            last_name = leadDataState.fromLastName.toOptional(),
            first_name = leadDataState.fromFirstName.toOptional(),
            phone = leadDataState.fromPhone.toOptional(),
            move_in_date = leadDataState.moveInDate.toOptional(),
            tour_data = leadDataState.tourDates?.map { RequestedTourData(tour_date = it.toOptional()) }
                .toOptional(),
            message = LeadInputsUtils.getRentalEmailLeadMessage(leadDataState).toOptional(),
        )
    }

    /**
     * Matches the co-broke call data: the current time, toPhone as the receiver, and an empty
     * string for a missing advertiserId.
     */
    private fun createPhoneLeadData(leadSubmissionModel: LeadSubmissionModel): LeadData {
        val dateTime = Date().toOptional()
        val broker = (leadSubmissionModel.leadDataState.advertiserId ?: "").toOptional()
        val phone = leadSubmissionModel.leadDataState.toPhone.toOptional()
        return LeadData(
            call_data = CallData(time_of_call = dateTime, receiver_phone = phone, advertiser_id = broker)
                .toOptional()
        )
    }

    // Email leads carry the contact details, every other category is sent as a call
    private fun createLeadData(
        leadCategory: LeadDataModel.LeadCategory,
        leadSubmissionModel: LeadSubmissionModel
    ): LeadData {
        // Because createLeadSubmission filters the category first, the fallback below only ever
        // receives PHONE.
        if (leadCategory == LeadDataModel.LeadCategory.EMAIL) {
            return createEmailLeadData(leadSubmissionModel.leadDataState)
        }
        return createPhoneLeadData(leadSubmissionModel)
    }

    /**
     * The resource type follows the model's sourceType and falls back to "property"; the
     * sub-resource type is always "rental".
     */
    private fun createLeadResource(leadSubmissionModel: LeadSubmissionModel?): LeadResource {
        return LeadResource(
            resource_type = (leadSubmissionModel?.sourceType ?: "property").toOptional(),
            resource_id = leadSubmissionModel?.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = "rental".toOptional(),
            sub_resource_id = leadSubmissionModel?.propertyIndex?.listingId.toOptional()
        )
    }

    /**
     * The form name is always "primary" and ignores leadDataState.formName. The variant is sent as an
     * empty string, not left absent.
     */
    private fun createLeadForm(leadSubmissionModel: LeadSubmissionModel): LeadForm {
        return LeadForm(
            name = "primary".toOptional(),
            variant = "".toOptional(),
            page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName)
                .toOptional(),
            referral = ForRentBasicCommunityLeadInputs.getFormReferral(leadSubmissionModel)
        )
    }

    private fun createLeadSubmission(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String,String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput? {
        // The category is read once, so the null check, the data choice, the method and the
        // consent flag all use the same value.
        val leadCategory = leadSubmissionModel.leadDataState.leadCategory
        // Returning here means no user, client or data objects are built for rejected categories.
        if (leadCategory == null || !isLeadRentalType(leadCategory)) return null
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        val data = createLeadData(leadCategory, leadSubmissionModel)

        return LeadSubmissionInput(
            data = data,
            type = leadSubmissionModel.leadType.toOptional(),
            user = LeadInputsUtils.getLeadUser(userData),
            broker = LeadInputsUtils.getBrokerData(leadSubmissionModel.leadDataState).toOptional(),
            method = leadCategory.leadMethod.toOptional(),
            client = LeadInputsUtils.getClient(
                userData,
                leadSubmissionModel.leadTimeZoneFeatureFlags.isRentalLeadTimeZoneEnabled
            ),
            form = createLeadForm(leadSubmissionModel = leadSubmissionModel).toOptional(),
            resource = createLeadResource(leadSubmissionModel = leadSubmissionModel),
            user_history = LeadInputsUtils.getUserHistory(userHistory = leadUserHistory).toOptional(),
            consent = leadSubmissionModel.xToRentalLeadConsentData(leadCategory == LeadDataModel.LeadCategory.EMAIL)
        )
    }
    /**
     * This entry only delegates, so it returns null under exactly the same conditions as
     * createLeadSubmission.
     */
    fun getForRentGoDirectLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String,String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput? {
        return createLeadSubmission(
            leadSubmissionModel = leadSubmissionModel,
            deviceInfo = deviceInfo,
            leadUserHistory = leadUserHistory
        )
    }
}
