/*
 * Builds the email lead submission payload for a property lead, choosing one of five builders from
 * the consumer intent stored on the lead data state. getEmailLeadInput dispatches on that intent.
 * Each builder assembles the same core pieces through LeadInputsUtils and ConsentDataInputUtils:
 * form meta, user, client, resource, lead data, user history and consent. It then adds the parts
 * for its intent: sell and sell-and-buy leads carry a fixed broker, the upnest variants carry a
 * one-entry customers list plus marketplace data, and buy leads carry neither. The object itself
 * keeps only constants, so builds do not depend on call order.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.leadform.sellerjepsen.data.utils.ConsentDataInputUtils
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.LeadBroker
import com.belvelix.realtor.type.LeadCustomer
import com.belvelix.realtor.type.LeadData
import com.belvelix.realtor.type.LeadForm
import com.belvelix.realtor.type.LeadMessage
import com.belvelix.realtor.type.LeadResource
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.MarketplaceData
import com.belvelix.realtor.type.MarketplaceEstimatedHomeValue
import com.belvelix.realtor.type.MarketplacePropertyAddress
import com.belvelix.realtor.type.MarketplacePropertyInfo
import com.belvelix.realtor.type.SellByDate
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel.ConsumerIntentType
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel.UserIntentType
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

object ConsumerIntentLeadInputs {

    /**
     * Advertiser id placed on the broker by getBroker, so it is sent only with the sell and
     * sell-and-buy leads.
     */
    private const val CONSUMER_INTENT_LEAD_ADVERTISER_ID = "3632138"
    private const val CONSUMER_INTENT_LEAD_BROKER_TYPE_SELLER = "seller_paid"
    /**
     * The three customer constants below feed getCustomers and appear only on the two upnest
     * variants.
     */
    private const val CONSUMER_INTENT_LEAD_CUSTOMER_ADVERTISER_NAME = "upnest"
    private const val CONSUMER_INTENT_LEAD_CUSTOMER_ADVERTISER_ID = "4911548"
    private const val CONSUMER_INTENT_LEAD_CUSTOMER_SELECTION_TYPE = "selected"

    /**
     * A new broker is built on each call from two non-null constants, so presentIfNotNull yields
     * present values for both fields.
     */
    private fun getBroker(): LeadBroker {
        return LeadBroker(
            advertiser_id = Optional.presentIfNotNull(CONSUMER_INTENT_LEAD_ADVERTISER_ID),
            type = Optional.presentIfNotNull(CONSUMER_INTENT_LEAD_BROKER_TYPE_SELLER)
        )
    }

    /**
     * Buy lead: type co_broke, a form with no target, and neither broker nor customers.
     * hasMarketPlaceData is false, so marketplace is never filled. hasSellByData is false, so
     * sell_by_date stays null even when the state holds sell-by data. BUY_UPNEST also lands here,
     * so its evaluation request is dropped.
     */
    private fun getBuyIntentEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput {
        // A missing form name falls back to "primary"; every builder applies the same default.
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"
        // The A/B test id is fetched fresh on every build rather than cached here.
        val abTestsId = LeadInputsUtils.getAbTestsId()
        val form = LeadForm(
            name = formName.toOptional(),
            referral = "pdp".toOptional(),
            ab_test = abTestsId.toOptional()
        )
        // Device info becomes user data once and is reused for both the lead user and the client,
        // so the two stay consistent.
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        val leadData = getLeadData(
            leadDataModel = leadSubmissionModel.leadDataState,
            hasMarketPlaceData = false,
            upnestModel = null,
            userIntentType = UserIntentType.BUY,
            hasSellByData = false
        )
        val formValue = "email".toOptional()
        // co_broke is the type string used only by the buy builder; the sell builders send seller
        // and the upnest builders send seller_upnest.
        val formVariant = "co_broke".toOptional()
        val formData = LeadInputsUtils.getLeadUser(userData)
        val formMeta = form.toOptional()
        // The client receives the sold-lead time zone flag from the model's feature flags; the
        // flag is read the same way in each builder.
        val client =
            LeadInputsUtils.getClient(
                userData = userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            )
        val resource = getResource(leadSubmissionModel)
        val userHistory = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional()
        // Consent is derived from the whole submission model, not just the lead data state.
        val consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        // broker and customers are not passed, so they keep whatever defaults the
        // LeadSubmissionInput type declares.
        return LeadSubmissionInput(
            method = formValue,
            type = formVariant,
            user = formData,
            form = formMeta,
            client = client,
            resource = resource,
            data = leadData,
            user_history = userHistory,
            consent = consent
        )
    }

    /**
     * Builds the single customer that the upnest builders wrap in a one-element list.
     */
    private fun getCustomers(): LeadCustomer {
        return LeadCustomer(
            advertiser_id = CONSUMER_INTENT_LEAD_CUSTOMER_ADVERTISER_ID,
            advertiser_name = CONSUMER_INTENT_LEAD_CUSTOMER_ADVERTISER_NAME,
            selection_type = CONSUMER_INTENT_LEAD_CUSTOMER_SELECTION_TYPE
        )
    }

    /**
     * Copies the contact fields and the military agent flag from the state through toOptional,
     * adds the fixed message, and sets user_intent to the type string of the given UserIntentType.
     * The two Boolean flags gate the optional sections independently of the intent.
     */
    private fun getLeadData(
        leadDataModel: LeadDataModel,
        hasMarketPlaceData: Boolean,
        upnestModel: EvaluationRequest?,
        userIntentType: UserIntentType,
        hasSellByData: Boolean
    ): LeadData {
        // Sell-by date needs both the flag and a non-null value on the state. For example,
        // hasSellByData true with a null sellByData gives a null sell_by_date.
        val sellByData = if (hasSellByData && leadDataModel.sellByData != null) {
            SellByDate(
                enum_value = leadDataModel.sellByData?.enumValue.toOptional(),
                `value` = leadDataModel.sellByData?.value.toOptional()
            )
        } else {
            null
        }
        return LeadData(
            email = leadDataModel.fromEmail.toOptional(),
            last_name = leadDataModel.fromLastName.toOptional(),
            first_name = leadDataModel.fromFirstName.toOptional(),
            phone = leadDataModel.fromPhone.toOptional(),
            message = getLeadMessage().toOptional(),
            is_military_agent = leadDataModel.isMilitaryAgent.toOptional(),
            user_intent = userIntentType.type.toOptional(),
            marketplace = (if (hasMarketPlaceData && upnestModel != null) {
                // Marketplace needs the flag and a non-null model. An upnest lead built with a
                // null model therefore goes out with marketplace derived from null instead of
                // failing.
                getMarketPlace(upnestModel)
            } else {
                null
            }).toOptional(),
            sell_by_date = sellByData.toOptional()
        )
    }

    /**
     * Fixed title and body on every lead.
     */
    private fun getLeadMessage() = LeadMessage(
        subject = Optional.presentIfNotNull("Find out more about this property"),
        body = Optional.presentIfNotNull("I would like more details about this property."),
    )

    /**
     * Maps the evaluation request field by field. The number conversions run before any Optional
     * wrapping, so a value that cannot convert fails the whole lead build. The same propertyId
     * fills both property ids.
     */
    private fun getMarketPlace(upnestModel: EvaluationRequest): MarketplaceData {
        val marketPlaceData = MarketplaceData(
            property_info = MarketplacePropertyInfo(
                property_type = upnestModel.propertyInfo.propertyType.toOptional(),
                property_id = upnestModel.propertyInfo.propertyId,
                lot_size = upnestModel.propertyInfo.lotSize.toDouble().toOptional(),
                sqft = upnestModel.propertyInfo.sqFt.toDouble().toOptional(),
                beds = upnestModel.propertyInfo.beds.toInt().toOptional(),
                condition = upnestModel.propertyInfo.condition.toInt().toOptional(),
                year_built = upnestModel.propertyInfo.yearBuilt.toInt().toOptional()
            ),
            address = MarketplacePropertyAddress(
                line = upnestModel.sellAddress.line,
                city = upnestModel.sellAddress.city,
                state_code = upnestModel.sellAddress.stateCode,
                postal_code = upnestModel.sellAddress.postalCode
            ),
            est_home_value = MarketplaceEstimatedHomeValue(
                avm_home_value = upnestModel.estHomeValue.avmHomeValue.toInt()
                    .toOptional(),
                user_home_value = upnestModel.estHomeValue.userHomeValue.toInt()
                    .toOptional()
            ).toOptional(),
            est_mortgage_balance = upnestModel.estMortgageBalance.toInt().toOptional(),
            property_id = upnestModel.propertyInfo.propertyId
        )
        return marketPlaceData
    }

    /**
     * Every lead names a property resource with sub type not_for_sale. resource_id is taken from
     * propertyIndex and becomes null when propertyIndex or its id is missing.
     */
    private fun getResource(
        leadSubmissionModel: LeadSubmissionModel
    ): LeadResource {
        return LeadResource(
            resource_type = "property".toOptional(),
            resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = "not_for_sale".toOptional()
        )
    }

    /**
     * Sell-and-buy lead: identical to the sell builder except that user_intent is SELL_AND_BUY. It
     * sends type seller and target seller_broker, attaches the broker, allows sell-by data and
     * never maps marketplace data.
     */
    private fun getSellAndBuyIntentEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput {
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"
        val abTestsId = LeadInputsUtils.getAbTestsId()
        // Unlike the buy form, every seller-side form sets target to seller_broker.
        val form = LeadForm(
            name = formName.toOptional(),
            referral = "pdp".toOptional(),
            target = "seller_broker".toOptional(),
            ab_test = abTestsId.toOptional()
        )
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        // No model is passed here, so marketplace stays null even when the caller supplied an
        // evaluation request.
        val leadData = getLeadData(
            leadDataModel = leadSubmissionModel.leadDataState,
            hasMarketPlaceData = false,
            upnestModel = null,
            userIntentType = UserIntentType.SELL_AND_BUY,
            hasSellByData = true
        )
        val formValue = "email".toOptional()
        val formVariant = "seller".toOptional()
        val formData = LeadInputsUtils.getLeadUser(userData)
        val formMeta = form.toOptional()
        val client =
            LeadInputsUtils.getClient(
                userData = userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            )
        val resource = getResource(leadSubmissionModel)
        // The broker is attached only by the sell and sell-and-buy builders.
        val broker = getBroker().toOptional()
        val userHistory = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional()
        val consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        return LeadSubmissionInput(
            method = formValue,
            type = formVariant,
            user = formData,
            form = formMeta,
            client = client,
            resource = resource,
            data = leadData,
            broker = broker,
            user_history = userHistory,
            consent = consent
        )
    }

    /**
     * Sell-and-buy upnest lead: type seller_upnest with user_intent SELL_AND_BUY. The evaluation
     * request is forwarded for marketplace mapping, and a customers list replaces the broker.
     */
    private fun getSellAndBuyUpNestIntentEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory,
        upnestModel: EvaluationRequest?
    ): LeadSubmissionInput {
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"
        val abTestsId = LeadInputsUtils.getAbTestsId()
        val form = LeadForm(
            name = formName.toOptional(),
            referral = "pdp".toOptional(),
            target = "seller_broker".toOptional(),
            ab_test = abTestsId.toOptional()
        )
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        // hasMarketPlaceData is true, but marketplace is still only built when upnestModel is
        // non-null.
        val leadData = getLeadData(
            leadDataModel = leadSubmissionModel.leadDataState,
            hasMarketPlaceData = true,
            upnestModel = upnestModel,
            userIntentType = UserIntentType.SELL_AND_BUY,
            hasSellByData = true
        )
        val formValue = "email".toOptional()
        val formVariant = "seller_upnest".toOptional()
        val formData = LeadInputsUtils.getLeadUser(userData)
        val formMeta = form.toOptional()
        val client =
            LeadInputsUtils.getClient(
                userData = userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            )
        val resource = getResource(leadSubmissionModel)
        // Exactly one customer is sent, rebuilt from the constants on each call.
        val customer = listOf(getCustomers()).toOptional()
        val userHistory = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional()
        val consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        return LeadSubmissionInput(
            method = formValue,
            type = formVariant,
            user = formData,
            form = formMeta,
            client = client,
            resource = resource,
            data = leadData,
            customers = customer,
            user_history = userHistory,
            consent = consent
        )
    }

    /**
     * Sell lead: type seller, target seller_broker, user_intent SELL. It attaches the broker and
     * includes sell-by data when the state has it, but never includes marketplace data.
     */
    private fun getSellIntentEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory
    ): LeadSubmissionInput {
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"
        val abTestsId = LeadInputsUtils.getAbTestsId()
        val form = LeadForm(
            name = formName.toOptional(),
            referral = "pdp".toOptional(),
            target = "seller_broker".toOptional(),
            ab_test = abTestsId.toOptional()
        )
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        // The sell-by flag is true, so a present sellByData on the state reaches the payload.
        val leadData = getLeadData(
            leadDataModel = leadSubmissionModel.leadDataState,
            hasMarketPlaceData = false,
            upnestModel = null,
            userIntentType = UserIntentType.SELL,
            hasSellByData = true
        )
        val formValue = "email".toOptional()
        val formVariant = "seller".toOptional()
        val formData = LeadInputsUtils.getLeadUser(userData)
        val formMeta = form.toOptional()
        val client =
            LeadInputsUtils.getClient(
                userData = userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            )
        val resource = getResource(leadSubmissionModel)
        // The broker is wrapped as present for this variant; the upnest variants send customers
        // instead.
        val broker = getBroker().toOptional()
        val userHistory = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional()
        val consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        return LeadSubmissionInput(
            method = formValue,
            type = formVariant,
            user = formData,
            form = formMeta,
            client = client,
            resource = resource,
            data = leadData,
            broker = broker,
            user_history = userHistory,
            consent = consent
        )
    }

    /**
     * Sell upnest lead: mirrors the sell-and-buy upnest builder with user_intent SELL. Both send
     * type seller_upnest and one customer and map the evaluation request.
     */
    private fun getSellUpnestIntentEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory,
        upnestModel: EvaluationRequest?
    ): LeadSubmissionInput {
        val formName = leadSubmissionModel.leadDataState.formName ?: "primary"
        val abTestsId = LeadInputsUtils.getAbTestsId()
        val form = LeadForm(
            name = formName.toOptional(),
            referral = "pdp".toOptional(),
            target = "seller_broker".toOptional(),
            ab_test = abTestsId.toOptional()
        )
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        // The model is forwarded as given; a null model leaves marketplace empty, while a non-null
        // one goes through getMarketPlace.
        val leadData = getLeadData(
            leadDataModel = leadSubmissionModel.leadDataState,
            hasMarketPlaceData = true,
            upnestModel = upnestModel,
            userIntentType = UserIntentType.SELL,
            hasSellByData = true
        )
        val formValue = "email".toOptional()
        val formVariant = "seller_upnest".toOptional()
        val formData = LeadInputsUtils.getLeadUser(userData)
        val formMeta = form.toOptional()
        val client =
            LeadInputsUtils.getClient(
                userData = userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            )
        val resource = getResource(leadSubmissionModel)
        // A customers list of one entry replaces the broker used by the non-upnest sell leads.
        val customer = listOf(getCustomers()).toOptional()
        val userHistory = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional()
        val consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        return LeadSubmissionInput(
            method = formValue,
            type = formVariant,
            user = formData,
            form = formMeta,
            client = client,
            resource = resource,
            data = leadData,
            customers = customer,
            user_history = userHistory,
            consent = consent
        )
    }

    /**
     * Public entry point. It returns null for any consumer intent outside the six listed, so
     * callers must handle a missing input. Example: SELL_UPNEST with a null model yields a
     * seller_upnest input with one customer and no marketplace, while BUY_UPNEST with a model
     * yields a co_broke input that ignores the model.
     */
    fun getEmailLeadInput(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory,
        upnestModel: EvaluationRequest?
    ): LeadSubmissionInput? {
        // Only the consumer intent decides the builder; upnestModel being null or not never
        // changes the choice.
        return when (leadSubmissionModel.leadDataState.consumerIntentType) {
            ConsumerIntentType.BUY -> getBuyIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory
            )

            // BUY_UPNEST shares the buy builder, and upnestModel is not forwarded.
            ConsumerIntentType.BUY_UPNEST -> getBuyIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory
            )

            ConsumerIntentType.SELL -> getSellIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory
            )

            // The two upnest seller intents are the only branches that pass upnestModel on.
            ConsumerIntentType.SELL_UPNEST -> getSellUpnestIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory,
                upnestModel
            )

            // SELL_AND_BUY takes the broker path, like SELL, and does not use the model.
            ConsumerIntentType.SELL_AND_BUY -> getSellAndBuyIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory
            )

            ConsumerIntentType.SELL_AND_BUY_UPNEST -> getSellAndBuyUpNestIntentEmailLead(
                leadSubmissionModel,
                deviceInfo,
                leadUserHistory,
                upnestModel
            )

            else -> null
        }
    }
}
