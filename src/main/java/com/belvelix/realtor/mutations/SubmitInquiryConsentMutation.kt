/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that submits inquiry consent entries,
 * with optional "ymal" consent input, and models the nested reply. The client writes the two
 * constructor properties as variables through serializeVariables and identifies the request with
 * the document text, the hash id and the operation name. It then reads the JSON reply through
 * adapter() into a Data tree of the nested classes below, and rootField() gives the compiled
 * selection set for walking that reply. The classes share no mutable state, and every response
 * class is an immutable data class.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SubmitInquiryConsentMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SubmitInquiryConsentMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SubmitInquiryConsentMutationSelections
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.InquiryConsentSubmissionInput
import com.belvelix.realtor.type.PostSubmitExperience
import com.belvelix.realtor.type.YmalConsentInput
import java.util.Date

/**
 * The two properties are the operation variables: input is non-null, matching the
 * "[InquiryConsentSubmissionInput!]!" variable, and ymalInput may be null because the "$ymalInput"
 * variable is optional. Two instances with equal inputs compare equal, as data classes do.
 */
data class SubmitInquiryConsentMutation(
    val input: List<InquiryConsentSubmissionInput>,
    val ymalInput: YmalConsentInput?,
) : Mutation<SubmitInquiryConsentMutation.Data> {

  /**
   * obj() wraps the Data response adapter for object-valued JSON, so parsing starts at the
   * top-level response object.
   */
  override fun adapter(): Adapter<Data> = SubmitInquiryConsentMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root is named "data" and typed as the schema's Mutation root, so the selection tree
    // starts at the response's top-level object.
    return CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(SubmitInquiryConsentMutationSelections.__root)
        .build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Delegates to the variables adapter, which writes input and ymalInput from this instance
    // under the names the document declares.
    SubmitInquiryConsentMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Returns the fixed hash constant, which lets a client identify the operation without sending
   * the full document, for example with persisted queries.
   */
  override fun id(): String {
    return OPERATION_ID
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  /**
   * submit_inquiry_consent is null when the server returns null for that field.
   */
  data class Data(val submit_inquiry_consent: Submit_inquiry_consent?) : Mutation.Data

  data class Submit_inquiry_consent(
    val inquiry: List<Inquiry>?,
    val you_might_also_like: You_might_also_like?,
  )

  /**
   * inquiry_consent can be null while inquiry_consent_submitted is always present, so callers
   * check the flag and the consent separately.
   */
  data class Inquiry(
    val inquiry_consent: Inquiry_consent?,
    val inquiry_consent_submitted: Boolean,
  )

  data class Inquiry_consent(
    val inquiry_id: String,
    val inquiry_allocation: List<Inquiry_allocation>?,
    val post_submit: Post_submit?,
  )

  data class Inquiry_allocation(
    val product: String,
    val allocated_customer: List<Allocated_customer>?,
  )

  data class Allocated_customer(
    val party_id: String,
    val party_full_name: String,
  )

  data class Post_submit(
    val post_submit_experience: PostSubmitExperience,
    val arn_follow_up_original_inquiry_id: String?,
  )

  data class You_might_also_like(val results: List<Result>?)

  /**
   * Only property_id is non-null. The deprecated fields still appear in the document's selection,
   * so the reply may carry them and the adapters keep reading them.
   */
  data class Result(
    val property_id: String,
    val listing_id: String?,
    val source: Source?,
    val community: Community?,
    val primary_photo: Primary_photo?,
    @Deprecated(message = "No longer supported")
    val photos: List<Photo>?,
    val permalink: String?,
    val list_price: Double?,
    val list_price_min: Double?,
    val list_price_max: Double?,
    @Deprecated(message = "No longer supported")
    val last_sold_price: Double?,
    @Deprecated(message = "No longer supported")
    val last_sold_date: Date?,
    val status: String?,
    val location: Location?,
    val description: Description?,
    val flags: Flags?,
    val lead_attributes: Lead_attributes?,
    val products: Products?,
    @Deprecated(message = "No longer supported")
    val advertisers: List<Advertiser>?,
    @Deprecated(message = "No longer supported")
    val consumer_advertisers: List<Consumer_advertiser>?,
  )

  data class Source(
    val id: String?,
    val type: String?,
    @Deprecated(message = "No longer supported")
    val plan_id: String?,
    val spec_id: String?,
    val community_id: Int?,
    val listing_id: String?,
  )

  data class Community(val property_id: String?)

  data class Primary_photo(val href: String?, val tags: List<Tag>?)

  data class Tag(val label: String?, val probability: Double?)

  data class Photo(val href: String?)

  data class Location(val address: Address?)

  data class Address(
    val line: String?,
    val city: String?,
    val state_code: String?,
    val postal_code: String?,
  )

  /**
   * Single values such as beds or sqft sit beside _min and _max pairs, so a result can carry a
   * point value, a range or both.
   */
  data class Description(
    val name: String?,
    val beds: Int?,
    val beds_min: Int?,
    val beds_max: Int?,
    val baths: Double?,
    @Deprecated(message = "No longer supported")
    val baths_full_calc: Int?,
    @Deprecated(message = "No longer supported")
    val baths_partial_calc: Int?,
    val baths_min: Double?,
    val baths_max: Double?,
    val sqft: Double?,
    val sqft_min: Double?,
    val sqft_max: Double?,
    val type: String?,
  )

  data class Flags(
    val is_plan: Boolean?,
    val is_new_construction: Boolean?,
    val is_contingent: Boolean?,
    val is_pending: Boolean?,
    val is_new_listing: Boolean?,
    val is_price_reduced: Boolean?,
    val is_coming_soon: Boolean?,
    val is_foreclosure: Boolean?,
    val is_subdivision: Boolean?,
  )

  data class Lead_attributes(
    val lead_type: String?,
    val show_lead_form: Boolean?,
    val show_contact_an_agent: Boolean?,
    val market_type: String?,
    val opcity_lead_attributes: Opcity_lead_attributes?,
  )

  data class Opcity_lead_attributes(
    val flip_the_market_enabled: Boolean?,
    val cashback_enabled: Boolean?,
  )

  data class Products(val products: List<String>?)

  data class Advertiser(
    val type: String?,
    val name: String?,
    val fulfillment_id: String?,
    val phones: List<Phone>?,
    val email: String?,
    val office: Office?,
    val broker: Broker?,
  )

  data class Phone(
    val number: String?,
    val type: String?,
    val primary: Boolean?,
    val ext: String?,
  )

  data class Office(val fulfillment_id: String?, val name: String?)

  data class Broker(val fulfillment_id: String?, val name: String?)

  /**
   * type maps to the CONSUMER_ADVERTISER_TYPE enum rather than a plain String like the other
   * fields.
   */
  data class Consumer_advertiser(
    val advertiser_id: String?,
    val type: CONSUMER_ADVERTISER_TYPE?,
    val name: String?,
    val phone: String?,
  )

  companion object {
    // Must stay in step with the document text, since both identify the same operation to the
    // server.
    const val OPERATION_ID: String =
        "3ac35cb7bd60d506192429d1bd9c7a7e5c5a149fc41c95a9f6162d6faf17acf7"

    // The getter builds the string on each access. "${'$'}" yields a literal dollar sign, because
    // a bare "$" would start a Kotlin string template. The selected fields mirror the nested data
    // classes, so a field added here also needs a matching class property.
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SubmitInquiryConsent(${'$'}input: [InquiryConsentSubmissionInput!]!, ${'$'}ymalInput: YmalConsentInput) { submit_inquiry_consent(input: ${'$'}input, ymal_input: ${'$'}ymalInput) { inquiry { inquiry_consent { inquiry_id inquiry_allocation { product allocated_customer { party_id party_full_name } } post_submit { post_submit_experience arn_follow_up_original_inquiry_id } } inquiry_consent_submitted } you_might_also_like { results { property_id listing_id source { id type plan_id spec_id community_id listing_id } community { property_id } primary_photo { href tags { label probability } } photos { href } permalink list_price list_price_min list_price_max last_sold_price last_sold_date status location { address { line city state_code postal_code } } description { name beds beds_min beds_max baths baths_full_calc baths_partial_calc baths_min baths_max sqft sqft_min sqft_max type } flags { is_plan is_new_construction is_contingent is_pending is_new_listing is_price_reduced is_coming_soon is_foreclosure is_subdivision } lead_attributes { lead_type show_lead_form show_contact_an_agent market_type opcity_lead_attributes { flip_the_market_enabled cashback_enabled } } products { products } advertisers { type name fulfillment_id phones { number type primary ext } email office { fulfillment_id name } broker { fulfillment_id name } } consumer_advertisers { advertiser_id type name phone } } } } }"

    // Matches the name given after "mutation" in the document.
    const val OPERATION_NAME: String = "SubmitInquiryConsent"
  }
}
