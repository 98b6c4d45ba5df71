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

/**
 * Builds the GraphQL LeadSubmissionInput for an upnest agent-profile email lead.
 */
object AgentProfileLeadInputs {

    /**
     * Fixed identity of the single customer attached to every lead built here.
     */
    private const val LEAD_CUSTOMER_ADVERTISER_ID = "4911548"
    private const val LEAD_CUSTOMER_ADVERTISER_NAME = "upnest"
    private const val LEAD_CUSTOMER_SELECTION_TYPE = "selected"

    private fun getCustomers(): LeadCustomer = LeadCustomer(
        advertiserId = LEAD_CUSTOMER_ADVERTISER_ID,
        advertiserName = LEAD_CUSTOMER_ADVERTISER_NAME,
        selectionType = LEAD_CUSTOMER_SELECTION_TYPE,
    )

    /**
     * moveInDate and agentId are always passed as null. marketPlace is built only when upnestModel
     * is non-null.
     */
    private fun getLeadData(
        leadDataModel: LeadDataModel,
        upnestModel: EvaluationRequest?
    ): LeadData {
        return LeadData(
            emailAddress = leadDataModel.fromEmail.toOptional(),
            lastName = leadDataModel.fromLastName.toOptional(),
            firstName = leadDataModel.fromFirstName.toOptional(),
            phoneNumber = leadDataModel.fromPhone.toOptional(),
            message = getLeadMessage().toOptional(),
            moveInDate = null.toOptional(),
            marketPlace = upnestModel?.let { upnest ->
                getMarketPlace(upnest)
            }.toOptional(),
            agentId = null.toOptional(),
            isMilitaryAgent = leadDataModel.isMilitaryAgent.toOptional()
        )
    }

    /**
     * Every lead built here carries this same fixed message, with wantsCopy always false.
     */
    private fun getLeadMessage(): LeadMessage {
        return LeadMessage(
            body = Optional.present("I would like more details about this property."),
            subject = Optional.present("Find out more about this property"),
            wantsCopy = Optional.present(false)
        )
    }

    /**
     * amountMin is taken from the AVM value and amountMax from the user's own value. No check
     * orders the two.
     */
    private fun getMarketPlace(
        upnest: EvaluationRequest
    ): MarketplaceData {
        val propertyId = upnest.propertyInfo.propertyId
        val userHomeValue = upnest.estHomeValue.userHomeValue
        // The same propertyId goes into both propertyInfo and the top-level field, so the two
        // never differ.
        return MarketplaceData(
            propertyInfo = MarketplacePropertyInfo(
                propertyType = upnest.propertyInfo.propertyType.toOptional(),
                propertyId = propertyId,
                lotSize = upnest.propertyInfo.lotSize.toDouble().toOptional(),
                sqFt = upnest.propertyInfo.sqFt.toDouble().toOptional(),
                beds = upnest.propertyInfo.beds.toInt().toOptional(),
                conditions = upnest.propertyInfo.condition.toInt().toOptional(),
                yearBuilt = upnest.propertyInfo.yearBuilt.toInt().toOptional(),
            ),
            propertyAddress = MarketplacePropertyAddress(
				line = upnest.sellAddress.line,
				city = upnest.sellAddress.city,
				state = upnest.sellAddress.stateCode,
				zip = upnest.sellAddress.postalCode
            ),
            estimatedHomeValue = MarketplaceEstimatedHomeValue(
                amountMin = upnest.estHomeValue.avmHomeValue.toInt().toOptional(),
                amountMax = userHomeValue.toInt().toOptional()
            ).toOptional(),
            mortgageBalance = upnest.estMortgageBalance.toInt().toOptional(),
            propertyId = upnest.propertyInfo.propertyId
        )
    }

    /**
     * id is null when propertyIndex is null. The type and origin values never change.
     */
    private fun getResource(leadSubmissionModel: LeadSubmissionModel): LeadResource {
        return LeadResource(
            type = "property".toOptional(),
            id = leadSubmissionModel.propertyIndex?.propertyId.toOptional(),
            origin = ("not_for_sale".toOptional())
        )
    }

    /**
     * entrySource is "native_seller_landing" when isRcs is true. It defaults to "pdp".
     */
    fun getAgentProfileEmailLead(
        leadSubmissionModel: LeadSubmissionModel,
        deviceInfo: Map<String, String>,
        leadUserHistory: ISmarterLeadUserHistory,
        upnestModel: EvaluationRequest?,
        isRcs: Boolean = false
    ): LeadSubmissionInput {
        val abTestsId = LeadInputsUtils.getAbTestsId()
        // One userData map feeds both user and client, so they describe the same device.
        val userData = LeadInputsUtils.getUserData(deviceInfo)
        return LeadSubmissionInput(
            channel = "email".toOptional(),
            form = LeadForm(
                leadSource = "upnest_agent_profile".toOptional(),
                sellerTest = "seller_broker".toOptional(),
                entrySource = (if (isRcs) "native_seller_landing" else "pdp").toOptional(),
                abTest = abTestsId.toOptional()
            ).toOptional(),
            user = LeadInputsUtils.getLeadUser(userData),
            client = LeadInputsUtils.getClient(
                userData,
                isSoldLeadTimeZoneEnabled = leadSubmissionModel.leadTimeZoneFeatureFlags.isSoldLeadTimeZoneEnabled
            ),
            resource = getResource(leadSubmissionModel),
            leadData = getLeadData(leadSubmissionModel.leadDataState, upnestModel),
            smarter = LeadInputsUtils.getUserHistory(leadUserHistory).toOptional(),
            experience = "seller_upnest".toOptional(),
            customers = listOf(getCustomers()).toOptional(),
            consent = ConsentDataInputUtils.fromDataMapper(leadSubmissionModel)
        )
    }
}
