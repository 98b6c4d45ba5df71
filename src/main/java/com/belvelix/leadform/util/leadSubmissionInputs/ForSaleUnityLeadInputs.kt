/*
 * Builds the GraphQL LeadSubmissionInput for a lead on a for-sale property from a
 * LeadSubmissionModel, device info and the user's lead history. getForSaleUnityLead is the public
 * entry point and picks a builder by lead category: email leads and schedule-tour call leads are
 * built here, plain phone leads go to ForSaleCoBrokeLeadInputs. Both local builders share the same
 * property/for_sale resource, the same user, client and history helpers from LeadInputsUtils and
 * the same consent data. They differ in form defaults, lead data, broker and lead type. The object
 * keeps no state between calls.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.LeadBroker
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadMessage
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

object ForSaleUnityLeadInputs {

    private fun getForSaleUnityEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput {
        // A form name in the lead state takes precedence; "primary" is used only when it is null.
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"

        val method = "email"

        // Only a true result sets the source, so a false or null result from getCashRewardEnabled
        // both leave it null.
        val source = if (LeadInputsUtils.getCashRewardEnabled(leadSubmissionModel) == true) "cash_reward_enabled" else null
        val form = LeadForm(
            formName.toOptional(),
            source.toOptional(),
            page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
            ab_test = LeadInputsUtils.getAbTestsId().toOptional(),
        )

        // Both ids are read through propertyIndex, so a null propertyIndex gives a null propertyId
        // and a null listingId.
        val resource = LeadResource(
            resource_type = "property".toOptional(),
            resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = "for_sale".toOptional(),
            sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
        )

        val userData = LeadInputsUtils.getUserData(deviceInfo)

        val leadData = getLeadData(leadSubmissionModel, leadSubmissionModel.leadDataState)

        // Unlike the schedule-tour path, the broker here is derived from the lead state.
        val brokerData = LeadInputsUtils.getBrokerData(leadSubmissionModel.leadDataState)

        // For example, isNewHomesMlsLink = true gives the type "new_homes_moveinready", and false
        // gives "co_broke".
        val branchLeadSubType =
            if (leadSubmissionModel.isNewHomesMlsLink) "new_homes_moveinready" else "co_broke"

        return LeadSubmissionInput(
            method = method.toOptional(),
            user = LeadInputsUtils.getLeadUser(userData),
            form = form.toOptional(),
            client = LeadInputsUtils.getClient(
                userData,
                leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
            ),
            resource = resource,
            data = leadData,
            user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            type = branchLeadSubType.toOptional(),
            broker = brokerData.toOptional(),
            consent = leadSubmissionModel.xToForSaleLeadConsentData()
        )
    }

    /**
     * Builds a call lead for a tour request. The form name defaults to "schedule_tour", the form
     * targets "seller_broker", the broker is fixed and the type is "consumer_text".
     */
    private fun getForSaleUnityScheduleTourCallLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput {
        val method = "call"

        val source = if (LeadInputsUtils.getCashRewardEnabled(leadSubmissionModel) == true) "cash_reward_enabled" else null
        val formName = leadSubmissionModel.leadDataState.formName ?: "schedule_tour"
        val form = LeadForm(
            formName.toOptional(),
            source.toOptional(),
            target = "seller_broker".toOptional(),
            page_name = LeadInputsUtils.getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
            ab_test = LeadInputsUtils.getAbTestsId().toOptional(),
        )

        val resource = LeadResource(
            resource_type = "property".toOptional(),
            resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = "for_sale".toOptional(),
            sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
        )

        val userData = LeadInputsUtils.getUserData(deviceInfo)

        // The first four arguments are positional: email, last name, first name and phone. Unlike
        // getLeadData, isVeteran is sent without the isNewVeteranCheckBox gate. The message comes
        // from getScheduleTourMessage, and the tour type is included while tour_datetime is left
        // absent.
        val leadData = with(leadSubmissionModel.leadDataState) {
            LeadData(
                fromEmail.toOptional(),
                fromLastName.toOptional(),
                fromFirstName.toOptional(),
                fromPhone.toOptional(),
                message = LeadInputsUtils.getScheduleTourMessage(this).toOptional(),
                is_military_agent = isVeteran.toOptional(),
                tour_datetime = Optional.absent(),
                tour_type = tourType.toOptional()
            )
        }

        // Schedule-tour call leads always go to this fixed broker
        val broker = LeadBroker(
            advertiser_id = "3632138".toOptional()
        )

        val branchLeadSubType = "consumer_text"

        return LeadSubmissionInput(
            method = method.toOptional(),
            user = LeadInputsUtils.getLeadUser(userData),
            form = form.toOptional(),
            client = LeadInputsUtils.getClient(
                userData,
                leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
            ),
            resource = resource,
            data = leadData,
            user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            type = branchLeadSubType.toOptional(),
            broker = broker.toOptional(),
            consent = leadSubmissionModel.xToForSaleLeadConsentData()
        )
    }

    /**
     * Builds the email lead's contact data. The phone is read from
     * leadSubmissionModel.leadDataState rather than from the leadDataState parameter, and the only
     * caller passes that same object as the parameter.
     */
    private fun getLeadData(leadSubmissionModel: LeadSubmissionModel, leadDataState: LeadDataModel): LeadData {
        val phone = leadSubmissionModel.leadDataState.fromPhone

        // The veteran flag is sent only when the new veteran checkbox is enabled; otherwise it is
        // null whatever the user chose.
        val isVeteran = if (leadSubmissionModel.isNewVeteranCheckBox) leadDataState.isVeteran else null

        return LeadData(
            email = leadDataState.fromEmail.toOptional(),
            last_name = leadDataState.fromLastName.toOptional(),
            first_name = leadDataState.fromFirstName.toOptional(),
            phone = phone.toOptional(),
            message = getLeadMessage(leadDataState).toOptional(),
            is_military_agent = isVeteran.toOptional(),
            tour_datetime = Optional.absent()
        )
    }

    /**
     * The subject is always the fixed text, while the body and the modified flag come from the
     * lead state.
     */
    private fun getLeadMessage(leadDataModel: LeadDataModel): LeadMessage {
        return LeadMessage(
            body = leadDataModel.messageBody.toOptional(),
            subject = "Tell me more about this property".toOptional(),
            modified = leadDataModel.messageModified.toOptional()
        )
    }

    fun getForSaleUnityLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput? {
        // Any category other than EMAIL, PHONE or SCHEDULE_TOUR_CALL returns null, so callers must
        // handle a null result.
        return when (leadSubmissionModel.leadDataState.leadCategory) {
            LeadDataModel.LeadCategory.EMAIL -> {
                getForSaleUnityEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }
            // Plain phone leads use the co-broke call builder, which is given the same arguments,
            // instead of a builder in this object.
            LeadDataModel.LeadCategory.PHONE -> {
                ForSaleCoBrokeLeadInputs.getForSaleCoBrokeCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }
            LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL -> {
                getForSaleUnityScheduleTourCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
            }
            else -> null
        }
    }
}
