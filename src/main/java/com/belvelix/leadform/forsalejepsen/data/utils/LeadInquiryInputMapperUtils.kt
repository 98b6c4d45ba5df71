/*
 * Builds Apollo GraphQL input objects for a lead inquiry from domain models, wrapping each field
 * with toOptional. Nested inputs are built from the inside out: the address goes into the resource
 * details, which go into the resource. getBrokerData decides whether a local-expert broker id is
 * attached.
 */
package com.belvelix.leadform.forsalejepsen.data.utils

import com.belvelix.leadform.forsalejepsen.data.model.LeadBrokerModel
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.InquiryAddressDataInput
import com.belvelix.realtor.type.InquiryClientInfoInput
import com.belvelix.realtor.type.InquiryResourceDetailsInput
import com.belvelix.realtor.type.InquiryResourceInput
import com.belvelix.realtor.type.InquiryUserInput
import com.belvelix.realtor_core.javalib.model.domain.LeadDataModel
import com.belvelix.realtor_core.javalib.model.domain.LeadResourceDetailsModel
import com.belvelix.realtor_core.javalib.model.domain.LeadSubmissionModel
import com.belvelix.realtor_core.javalib.model.domain.ListingAddressModel
import com.belvelix.realtor_core.javalib.model.domain.UserData
import com.belvelix.realtor_core.utils.Strings
import java.util.Date

object LeadInquiryInputMapperUtils {

  /**
   * A null address yields null, which the caller still wraps with toOptional.
   */
  private fun createLeadAddress(address: ListingAddressModel?) =
    address?.run {
      InquiryAddressDataInput(
        city = toOptional(this.city),
        postal_code = toOptional(this.postalCode),
        state_code = toOptional(this.stateCode)
      )
    }

  /**
   * page_load_at is the time this function runs. Client name and env are lowercased, and a null
   * value stays null through the safe call.
   */
  fun createApolloClientInfo(userData: UserData): InquiryClientInfoInput =
    InquiryClientInfoInput(
      page_load_at = toOptional(Date()),
      client_name = toOptional(userData.clientName?.lowercase()),
      client_version = toOptional(userData.clientVersion),
      client_env = toOptional(userData.clientEnv?.lowercase())
    )

  fun createApolloLeadUser(userData: UserData): InquiryUserInput =
    InquiryUserInput(
      visitor_id = toOptional(userData.visitorId),
      session_id = toOptional(userData.sessionId),
      member_id = toOptional(userData.memberId)
    )

  fun createLeadResource(leadSubmissionModel: LeadSubmissionModel): InquiryResourceInput =
    InquiryResourceInput(
      resource_type = toOptional(leadSubmissionModel.resourceType),
      property_id = toOptional(leadSubmissionModel.propertyId),
      listing_id = toOptional(leadSubmissionModel.listingId),
      listing_status = toOptional("for_sale"),
      resource_details = toOptional(createResourceDetails(leadSubmissionModel.leadResourceDetails))
    )

  /**
   * Returns null when the details are null.
   */
  fun createResourceDetails(resourceDetails: LeadResourceDetailsModel?) =
    resourceDetails?.run {
      InquiryResourceDetailsInput(
        address = toOptional(createLeadAddress(this.address)),
        list_price = toOptional(this.listingPrice),
        listing_products = toOptional(this.listingProducts)
      )
    }

  fun getBrokerData(leadDataState: LeadDataModel): LeadBrokerModel? {
    // Null when there are no lex params. Otherwise true only if cId contains "local_expert" and
    // lexId is non-empty. For example, cId "x_local_expert" with lexId "123" gives
    // LeadBrokerModel(lexID = "123"), while a null cId gives false.
    val brokerCId = leadDataState.lexParamsViewModel?.run {
      cId?.contains("local_expert") == true && Strings.isNonEmpty(this.lexId)
    }
    // Comparing with true treats both null and false as "no broker".
    return if (brokerCId == true) {
      LeadBrokerModel(
        lexID = leadDataState.lexParamsViewModel?.lexId
      )
    } else null
  }
}
