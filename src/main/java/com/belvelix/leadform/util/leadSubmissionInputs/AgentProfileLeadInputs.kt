/*
 * Builds the LeadSubmissionInput for an email lead sent from an agent profile.
 * getAgentProfileEmailLead is the only public entry point: it takes the shared pieces from
 * LeadInputsUtils and ConsentDataInputUtils and calls the private builders here for the customer,
 * the resource and the lead data. Lead data includes marketplace details only when an
 * EvaluationRequest is supplied. The object keeps no state between calls, so calls need no
 * particular order.
 */
package com.belvelix.leadform.util.leadSubmissionInputs

import com.apollographql.apollo3.api.Optional
import com.belvelix.leadform.sellerjepsen.data.utils.ConsentDataInputUtils
import com.belvelix.network.rest.upnest.domain.EvaluationRequest
import com.belvelix.network.util.toOptional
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
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel

object AgentProfileLeadInputs {

    /**
     * These three constants together describe the one customer attached to every lead built here.
     */
    private const val LEAD_CUSTOMER_ADVERTISER_ID = "4911548"
    private const val LEAD_CUSTOMER_ADVERTISER_NAME = "upnest"
    private const val LEAD_CUSTOMER_SELECTION_TYPE = "selected"

    /**
     * Builds a new LeadCustomer on each call; getAgentProfileEmailLead wraps it in a one-element
     * customers list.
     */
    private fun getCustomers(): LeadCustomer = LeadCustomer(
        advertiser_id = LEAD_CUSTOMER_ADVERTISER_ID,
        advertiser_name = LEAD_CUSTOMER_ADVERTISER_NAME,
        selection_type = LEAD_CUSTOMER_SELECTION_TYPE,
    )

    /**
     * moveInDate is always passed as null. marketPlace is built only when upnestModel
     * is non-null.
     */
    private fun getLeadData(
        leadDataModel: LeadDataModel,
        upnestModel: EvaluationRequest?
    ): LeadData {
        // Contact fields and isMilitaryAgent are copied from leadDataModel, each passed through
        // toOptional, and the message is the fixed one from getLeadMessage.
        return LeadData(
            email = leadDataModel.fromEmail.toOptional(),
            last_name = leadDataModel.fromLastName.toOptional(),
            first_name = leadDataModel.fromFirstName.toOptional(),
            phone = leadDataModel.fromPhone.toOptional(),
            message = getLeadMessage().toOptional(),
            move_in_date = null.toOptional(),
            marketplace = upnestModel?.let { upnest ->
                getMarketPlace(upnest)
            }.toOptional(),
            is_military_agent = leadDataModel.isMilitaryAgent.toOptional()
        )
    }

    /**
     * Every lead built here carries this same fixed message.
     */
    private fun getLeadMessage(): LeadMessage {
        return LeadMessage(
            body = Optional.present("I would like more details about this property."),
            subject = Optional.present("Find out more about this property"),
        )
    }

    private fun getMarketPlace(
        upnest: EvaluationRequest
    ): MarketplaceData {
        // propertyId fills property_info.property_id, and the top-level property_id reads the same
        // field again, so both hold the same value.
        val propertyId = upnest.propertyInfo.propertyId
        val userHomeValue = upnest.estHomeValue.userHomeValue
        // est_home_value is wrapped with Optional.present directly, while its two inner values go
        // through toOptional.
        return MarketplaceData(
            property_info = MarketplacePropertyInfo(
                property_type = upnest.propertyInfo.propertyType.toOptional(),
                property_id = propertyId,
                lot_size = upnest.propertyInfo.lotSize.toDouble().toOptional(),
                sqft = upnest.propertyInfo.sqFt.toDouble().toOptional(),
                beds = upnest.propertyInfo.beds.toInt().toOptional(),
                condition = upnest.propertyInfo.condition.toInt().toOptional(),
                year_built = upnest.propertyInfo.yearBuilt.toInt().toOptional(),
            ),
            address = MarketplacePropertyAddress(
				line = upnest.sellAddress.line,
				city = upnest.sellAddress.city,
				state_code = upnest.sellAddress.stateCode,
				postal_code = upnest.sellAddress.postalCode
            ),
            est_home_value = Optional.present(MarketplaceEstimatedHomeValue(
                avm_home_value = upnest.estHomeValue.avmHomeValue.toInt().toOptional(),
                user_home_value = userHomeValue.toInt().toOptional()
            )),
            est_mortgage_balance = upnest.estMortgageBalance.toInt().toOptional(),
            property_id = upnest.propertyInfo.propertyId
        )
    }

    /**
     * Ties the lead to a property resource marked not_for_sale; when propertyIndex is null, the
     * safe call yields null for resource_id before toOptional is applied.
     */
    private fun getResource(leadSubmissionModel: LeadSubmissionModel): LeadResource {
        return LeadResource(
            resource_type = "property".toOptional(),
            resource_id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            sub_resource_type = ("not_for_sale".toOptional())
        )
    }

    /**
     * The form's referral is "native_seller_landing" when isRcs is true. It defaults to "pdp".
     */
    fun getAgentProfileEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory,
        upnestModel: EvaluationRequest?,
        isRcs: Boolean = false
    ): LeadSubmissionInput {
        // Each lookup runs once and is reused: abTestsId goes into the form, and userData feeds
        // both the user and the client.
        val abTestsId = LeadInputsUtils.getAbTestsId()
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        // The method email, type seller_upnest and form name upnest_agent_profile with target
        // seller_broker are the same on every call. The referral, A/B test id, client time zone
        // flag, resource, lead data, user history and consent vary with the arguments.
        return LeadSubmissionInput(
            method = "email".toOptional(),
            form = LeadForm(
                name = "upnest_agent_profile".toOptional(),
                target = "seller_broker".toOptional(),
                referral = (if (isRcs) "native_seller_landing" else "pdp").toOptional(),
                ab_test = abTestsId.toOptional()
            ).toOptional(),
            user = LeadInputsUtils.getLeadUser(userData),
            client = LeadInputsUtils.getClient(
                userData,
                isSoldLeadTimeZoneFeatureEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            ),
            resource = getResource(leadSubmissionModel),
            data = getLeadData(leadSubmissionModel.leadDataState, upnestModel),
            user_history = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            type = "seller_upnest".toOptional(),
            customers = listOf(getCustomers()).toOptional(),
            consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        )
    }
}
