/*
 * Builds the GraphQL LeadSubmissionInput for a lead on a for-sale co-broke property from a
 * LeadSubmissionModel, a device-info map and the user's lead history. getForSaleCoBrokeLead is the
 * entry point. It switches on the lead category and hands off to one builder per channel: email,
 * phone call, text, schedule-tour text or schedule-tour call. For any other category it returns
 * null. Each builder assembles the same parts in the same order: a LeadForm for the form context,
 * a LeadResource for the property and listing, user and client data taken from deviceInfo through
 * LeadInputsUtils, a channel-specific LeadData, and then optional broker and consent blocks. The
 * builders keep no shared state, and each value comes from the arguments or from fixed literals.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getAbTestsId
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getBrokerData
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getCashRewardEnabled
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getClient
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getForSaleTextLeadMessage
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getLeadUser
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getPageName
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getScheduleTourMessage
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getUserData
import com.belvelix.leadform.util.leadSubmissionInputs.LeadInputsUtils.Companion.getUserHistory
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.CallData
import com.belvelix.realtor.type.ConsentDataInput
import com.belvelix.realtor.type.ConsentPartyDataInput
import com.belvelix.realtor.type.LeadBroker
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadMessage
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import java.util.Date

/**
 * Has no instance members. Callers reach the builders through the companion object without
 * creating an instance.
 */
class ForSaleCoBrokeLeadInputs {
    companion object {
        /**
         * Builds the email lead, the only builder that fills LeadData with name and email fields
         * (through getLeadData). It takes the broker from getBrokerData and the consent from the
         * model's xToForSaleLeadConsentData, rather than from fixed values.
         */
        private fun getForSaleCoBrokeEmailLead(leadSubmissionModel: LeadSubmissionModel, deviceInfo: Map<String, String>,
                                               leadUserHistory: ISmarterLeadUserHistory): LeadSubmissionInput {

            // A null formName falls back to "primary". The schedule-tour builders use
            // "schedule_tour" as their fallback instead.
            val formName = leadSubmissionModel.leadDataState.formName ?: "primary"

            // Only a result of true from getCashRewardEnabled yields the "cash_reward_enabled"
            // variant. Any other result leaves featureFlag null.
            val featureFlag = when (getCashRewardEnabled(leadSubmissionModel)) {
                true -> "cash_reward_enabled"
                else -> null
            }

            // The first two arguments are positional, so they bind by LeadForm's constructor
            // order. The other builders pass the same values by name as name and variant.
            val pageCtxt =
                LeadForm(
                    formName.toOptional(),
                    featureFlag.toOptional(),
                    page_name = getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
                    ab_test = getAbTestsId().toOptional()
                )

            // propertyId and listingId are read through safe calls, so a null propertyIndex gives
            // null ids instead of throwing. Every builder repeats this resource shape with
            // sub_resource_type "for_sale".
            val pageResource: LeadResource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
            )
            // Client and user blocks are both derived from this one map, so every builder reads
            // deviceInfo the same way.
            val userDataModel = getUserData(deviceInfo)
            // The model and its own leadDataState are passed separately. Here both refer to the
            // same state object, so getLeadData's phone and its other fields come from one source.
            val leadData = getLeadData(leadSubmissionModel, leadSubmissionModel.leadDataState)
            // Unlike the text and schedule-tour builders, the broker here comes from the lead
            // state and may be null.
            val broker: LeadBroker? =
                getBrokerData(leadSubmissionModel.leadDataState)

            // Only the email builder picks the lead type from isNewHomesMlsLink. For example, a
            // new-homes MLS link gives "new_homes_moveinready", and any other property gives
            // "co_broke".
            val leadListingType = if (leadSubmissionModel.isNewHomesMlsLink) {
                "new_homes_moveinready"
            } else {
                "co_broke"
            }
            return LeadSubmissionInput(
                method = "email".toOptional(),
                user = getLeadUser(userDataModel),
                form = pageCtxt.toOptional(),
                client = getClient(
                    userDataModel,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
                ),
                resource = pageResource,
                data = leadData,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                type = leadListingType.toOptional(),
                broker = broker.toOptional(),
                consent = leadSubmissionModel.xToForSaleLeadConsentData()
            )
        }

        /**
         * Builds a schedule-tour lead sent with method "call" and type "consumer_text". Its form
         * targets "seller_broker", and it builds consent inline from the model's TCPA language and
         * consenting parties.
         */
        private fun getForSaleCoBrokeScheduleTourCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // Same cash-reward variant rule as the other builders: only true sets the variant.
            val featureFlag = when (getCashRewardEnabled(leadSubmissionModel)) {
                true -> "cash_reward_enabled"
                else -> null
            }
            // A null formName falls back to "schedule_tour".
            val formName = leadSubmissionModel.leadDataState.formName ?: "schedule_tour"

            val pageCtxt: LeadForm =
                LeadForm(
                    name = formName.toOptional(),
                    variant = featureFlag.toOptional(),
                    target = "seller_broker".toOptional(),
                    page_name = getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
                    ab_test = getAbTestsId().toOptional()
                )

            val resource: LeadResource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
            )

            val userDataModel = getUserData(deviceInfo)
            val leadDataState = leadSubmissionModel.leadDataState
            // The tour message is derived from the whole lead state by getScheduleTourMessage, not
            // from messageBody as in the email lead.
            val scheduleTourMessage = getScheduleTourMessage(leadDataState)
            // Here isVeteran is sent as is, while the email and plain-text builders send it only
            // when isNewVeteranCheckBox is set.
            val isVeteranCheckBox = leadDataState.isVeteran
            // Carries only phone, message, veteran flag and tour type. tour_datetime is set
            // explicitly absent, and no email or name fields are sent.
            val leadData =
                LeadData(
                    phone = leadDataState.fromPhone.toOptional(),
                    message = scheduleTourMessage.toOptional(),
                    is_military_agent = isVeteranCheckBox.toOptional(),
                    tour_datetime = Optional.absent(),
                    tour_type = leadDataState.tourType.toOptional()
                )

            // The broker is the fixed advertiser_id literal, shared with the two text builders,
            // instead of the value from getBrokerData.
            val broker = LeadBroker(
                advertiser_id = "3632138".toOptional()
            )

            // Both values are read straight from the model and passed into the consent block below
            // without further checks.
            val tcpaLanguage = leadSubmissionModel.tcpaLanguage
            val consentParties = leadSubmissionModel.consentingParties

            // Each consenting party maps to one ConsentPartyDataInput with its id and full name,
            // in list order. An empty party list gives an empty consenting_parties list, and the
            // consent block itself is still sent.
            val consentData = ConsentDataInput(
                tcpa_language = tcpaLanguage,
                consenting_parties = consentParties.map {
                    ConsentPartyDataInput(
                        party_id = it.id,
                        party_full_name = it.fullName
                    )
                }.toOptional()
            ).toOptional()

            // The method is the first positional argument, and the rest are named.
            return LeadSubmissionInput(
                "call".toOptional(),
                user = getLeadUser(userDataModel),
                form = pageCtxt.toOptional(),
                client = getClient(
                    userDataModel,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
                ),
                resource = resource,
                data = leadData,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                type = "consumer_text".toOptional(),
                broker = broker.toOptional(),
                consent = consentData
            )
        }

        /**
         * Matches the schedule-tour call builder except for two points: the method is "text", and
         * LeadData also carries the user's email.
         */
        private fun getForSaleCoBrokeScheduleTourTextLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // Only a true result sets the "cash_reward_enabled" variant.
            val featureFlag = when (getCashRewardEnabled(leadSubmissionModel)) {
                true -> "cash_reward_enabled"
                else -> null
            }
            // A null formName falls back to "schedule_tour", as in the call variant.
            val formName = leadSubmissionModel.leadDataState.formName ?: "schedule_tour"

            val pageCtxt: LeadForm =
                LeadForm(
                    name = formName.toOptional(),
                    variant = featureFlag.toOptional(),
                    target = "seller_broker".toOptional(),
                    page_name = getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
                    ab_test = getAbTestsId().toOptional()
                )
            // Same property and listing resource as the other builders, with null ids when
            // propertyIndex is null.
            val resource: LeadResource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
            )
            val userDataModel = getUserData(deviceInfo)
            val leadDataState = leadSubmissionModel.leadDataState
            // The veteran flag is not gated by isNewVeteranCheckBox here.
            val isVeteranCheckBox = leadDataState.isVeteran
            // Adds fromEmail to the fields sent by the schedule-tour call lead. tour_datetime
            // stays absent, and tour_type comes from the state.
            val data: LeadData =
                LeadData(
                    email = leadDataState.fromEmail.toOptional(),
                    phone = leadDataState.fromPhone.toOptional(),
                    message = getScheduleTourMessage(leadDataState).toOptional(),
                    is_military_agent = isVeteranCheckBox.toOptional(),
                    tour_datetime = Optional.absent(),
                    tour_type = leadDataState.tourType.toOptional()
                )
            // Same fixed advertiser_id as the other consumer_text builders.
            val broker = LeadBroker(
                advertiser_id = "3632138".toOptional()
            )
            val tcpaLanguage = leadSubmissionModel.tcpaLanguage
            val consentParties = leadSubmissionModel.consentingParties

            // Consent is built the same way as in the call variant, with one entry per consenting
            // party.
            val consentData = ConsentDataInput(
                tcpa_language = tcpaLanguage,
                consenting_parties = consentParties.map {
                    ConsentPartyDataInput(
                        party_id = it.id,
                        party_full_name = it.fullName
                    )
                }.toOptional()
            ).toOptional()

            // These leading arguments are positional and depend on the LeadSubmissionInput
            // constructor order: method, user, form, client, resource, data.
            return LeadSubmissionInput(
                "text".toOptional(),
                getLeadUser(userDataModel),
                pageCtxt.toOptional(),
                getClient(
                    userDataModel,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
                ),
                resource,
                data,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                type = "consumer_text".toOptional(),
                broker = broker.toOptional(),
                consent = consentData
            )
        }

        /**
         * Builds the plain text lead. Its form name is fixed to "text" whatever formName holds, it
         * has no ab_test, and it sends no consent block.
         */
        private fun getForSaleCoBrokeTextLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            val featureFlag = when (getCashRewardEnabled(leadSubmissionModel)) {
                true -> "cash_reward_enabled"
                else -> null
            }
            // The unnamed third argument compiles only because name and variant sit in their own
            // positions. It fills whichever parameter is third in LeadForm's constructor, and
            // ab_test is left at its default.
            val pageCtxt =
                LeadForm(
                    name = "text".toOptional(),
                    variant = featureFlag.toOptional(),
                    "seller_broker".toOptional(),
                    page_name = getPageName(leadSubmissionModel.leadDataState.pageName).toOptional()
                )
            val resource: LeadResource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
            )
            val userDataModel = getUserData(deviceInfo)
            val leadDataState = leadSubmissionModel.leadDataState
            // The veteran flag is sent only when isNewVeteranCheckBox is set. Otherwise it is
            // null.
            val isVeteranCheckBox =
                if (leadSubmissionModel.isNewVeteranCheckBox) leadDataState.isVeteran else null
            // The message is built from the lead state together with the property's addressLine,
            // unlike the LeadMessage built for email.
            val leadData =
                LeadData(
                    phone = leadDataState.fromPhone.toOptional(),
                    message = getForSaleTextLeadMessage(leadDataState, leadSubmissionModel.addressLine).toOptional(),
                    is_military_agent = isVeteranCheckBox.toOptional()
                )

            // Same fixed advertiser_id literal as the schedule-tour builders.
            val broker = LeadBroker(
                advertiser_id = "3632138".toOptional()
            )
            // The consent argument is omitted, so this lead uses the constructor's default for
            // consent.
            return LeadSubmissionInput(
                "text".toOptional(),
                getLeadUser(userDataModel),
                pageCtxt.toOptional(),
                getClient(
                    userDataModel,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
                ),
                resource,
                leadData,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                type = "consumer_text".toOptional(),
                broker = broker.toOptional()
            )
        }

        /**
         * Builds the full contact payload for the email lead: email, first and last name, phone,
         * message and the gated veteran flag. tour_datetime is sent as absent.
         */
        private fun getLeadData(
            leadSubmissionModel: LeadSubmissionModel,
            leadDataState: LeadDataModel
        ): LeadData {
            // Phone is read from the model's state while the other fields come from the
            // leadDataState parameter. The single caller passes the same object for both.
            val fromPhone = leadSubmissionModel.leadDataState.fromPhone
            // The veteran flag is null unless isNewVeteranCheckBox is set, the same rule the plain
            // text lead uses.
            val isVeteranCheckBox =
                if (leadSubmissionModel.isNewVeteranCheckBox) leadDataState.isVeteran else null
            return LeadData(
                email = leadDataState.fromEmail.toOptional(),
                last_name = leadDataState.fromLastName.toOptional(),
                first_name = leadDataState.fromFirstName.toOptional(),
                phone = fromPhone.toOptional(),
                message = getLeadMessage(leadDataState).toOptional(),
                is_military_agent = isVeteranCheckBox.toOptional(),
                tour_datetime = Optional.absent()
            )
        }

        /**
         * The subject is a fixed sentence, and only body and modified come from the lead state.
         */
        private fun getLeadMessage(leadDataModel: LeadDataModel): LeadMessage {
            return LeadMessage(
                body = leadDataModel.messageBody.toOptional(),
                subject = "Tell me more about this property".toOptional(),
                modified = leadDataModel.messageModified.toOptional()
            )
        }

        /**
         * Builds the basic call lead. It is public, so it can be called directly as well as
         * through getForSaleCoBrokeLead. It sends no broker, no consent and no variant, and its
         * type is "basic".
         */
        fun getForSaleCoBrokeCallLead(
            leadSubmissionModel: LeadSubmissionModel,
            deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput {
            // The form name falls back to "business_card" when fromSection is null.
            val pageCtxt: LeadForm =
                LeadForm(
                    name = (leadSubmissionModel.leadDataState.fromSection
                        ?: "business_card").toOptional(),
                    page_name = getPageName(leadSubmissionModel.leadDataState.pageName).toOptional(),
                    ab_test = getAbTestsId().toOptional()
                )
            // Same property and listing resource as the other builders.
            val resource: LeadResource = LeadResource(
                resource_type = "property".toOptional(),
                resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
                sub_resource_type = "for_sale".toOptional(),
                sub_resource_id = leadSubmissionModel.propertyIndex?.listingId.toOptional()
            )
            val userDataModel = getUserData(deviceInfo)
            // time_of_call is the moment this input is built. A null advertiserId is sent as an
            // empty string rather than null.
            val callData = CallData(
                time_of_call = Date().toOptional(),
                advertiser_id = (leadSubmissionModel.leadDataState.advertiserId ?: "").toOptional(),
                receiver_phone = leadSubmissionModel.leadDataState.toPhone.toOptional()
            )
            // LeadData holds only the call details, with no contact fields or message.
            val leadData =
                LeadData(
                    call_data = callData.toOptional()
                )

            // The leading arguments are positional and follow the same constructor order as the
            // text builders.
            return LeadSubmissionInput(
                "call".toOptional(),
                getLeadUser(userDataModel),
                pageCtxt.toOptional(),
                getClient(
                    userDataModel,
                    leadSubmissionModel.leadTimeZoneFeatureFlags.isForSaleLeadTimeZoneEnabled
                ),
                resource,
                leadData,
                user_history = getUserHistory(leadUserHistory).toOptional(),
                type = "basic".toOptional()
            )
        }

        /**
         * Chooses the builder from leadCategory. For example, SCHEDULE_TOUR_TEXT goes to the
         * schedule-tour text builder. Categories not listed return null, so callers must handle a
         * null result.
         */
        fun getForSaleCoBrokeLead(
            leadSubmissionModel: LeadSubmissionModel, deviceInfo: Map<String, String>,
            leadUserHistory: ISmarterLeadUserHistory
        ): LeadSubmissionInput? {
            // Each branch passes the three arguments through unchanged, so the builders read only
            // what they are given.
            return when (leadSubmissionModel.leadDataState.leadCategory) {
                LeadDataModel.LeadCategory.EMAIL ->
                    getForSaleCoBrokeEmailLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                LeadDataModel.LeadCategory.PHONE ->
                    getForSaleCoBrokeCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                LeadDataModel.LeadCategory.TEXT_LEAD ->
                    getForSaleCoBrokeTextLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                LeadDataModel.LeadCategory.SCHEDULE_TOUR_TEXT ->
                    getForSaleCoBrokeScheduleTourTextLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                LeadDataModel.LeadCategory.SCHEDULE_TOUR_CALL ->
                    getForSaleCoBrokeScheduleTourCallLead(leadSubmissionModel, deviceInfo, leadUserHistory)
                else -> null
            }
        }
    }
}
