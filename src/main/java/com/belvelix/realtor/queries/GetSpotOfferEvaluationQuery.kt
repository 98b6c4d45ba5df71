/*
 * Defines the GetSpotOfferEvaluation GraphQL query for Apollo Kotlin, along with the typed classes
 * its response is parsed into. The three constructor values are written out as query variables by
 * the variables adapter. The JSON response is read by the response adapter into the nested data
 * classes, which follow the field structure of the query text. rootField gives Apollo the root
 * "data" field and its selections, and id, name and document hand over the constants in the
 * companion object.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSpotOfferEvaluationQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSpotOfferEvaluationQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSpotOfferEvaluationQuerySelections
import com.belvelix.realtor.type.SpotOfferComponentTypes
import java.util.Date

/**
 * The properties become $propertyId, $requestOrigin and $partners in the query text; partners can
 * be null as a whole or hold null entries, matching the [String] type declared there.
 */
data class GetSpotOfferEvaluationQuery(
  val propertyId: String,
  val requestOrigin: String,
  val partners: List<String?>?
) : Query<GetSpotOfferEvaluationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this instance to the generated adapter, which writes the three properties as the JSON
   * variables object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSpotOfferEvaluationQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter as an object adapter, which reads the response's data
   * object into Data.
   */
  override fun adapter(): Adapter<Data> = GetSpotOfferEvaluationQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the root of the response as a field named "data" of the schema's Query type, with
   * the selection tree taken from __root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  )
      .selections(GetSpotOfferEvaluationQuerySelections.__root)
      .build()

  /**
   * spot_offer_evaluation is nullable, so a response without an evaluation still yields a Data
   * instance.
   */
  data class Data(
    val spot_offer_evaluation: Spot_offer_evaluation?
  ) : Query.Data

  data class Spot_offer_evaluation(
    val property_id: String,
    val spot_offer: Spot_offer?
  )

  /**
   * Each property name here matches a field in the spot_offer selection, and the other classes
   * below follow the same pattern.
   */
  data class Spot_offer(
    val component_type: SpotOfferComponentTypes,
    val cta_url: String?,
    val component_content: Component_content?,
    val component_tracking: Component_tracking?,
    val evaluation: Evaluation?,
    val property_details: Property_details?,
    val rdc_request_id: String
  )

  data class Component_content(
    val est_header: String?,
    val copy_subject: String?,
    val copy_body: String?,
    val button_text: String?,
    val copy_footer: String?
  )

  data class Component_tracking(
    val dynamic_module: String?,
    val click_link_name: String?
  )

  data class Evaluation(
    val is_qualified: Boolean,
    val provider_id: String,
    val product_id: String,
    val partner_logo: String?,
    val offer: Offer?
  )

  data class Offer(
    val value: Double?
  )

  data class Property_details(
    val status: String?,
    val description: Description?,
    val address: Address?,
    val last_sold_price: Double?,
    val last_sold_date: Date?,
    val home_estimate: Home_estimate?
  )

  data class Description(
    val property_type: String?,
    val beds: Int?,
    val baths_full: Int?,
    val baths_half: Int?,
    val sqft: Double?,
    val lot_sqft: Double?,
    val year_built: Int?
  )

  data class Address(
    val line: String?,
    val city: String?,
    val state_code: String?,
    val postal_code: String?
  )

  data class Home_estimate(
    val value: Double?,
    val source: String?
  )

  companion object {
    // Returned by id() as the identifier for this operation.
    const val OPERATION_ID: String =
        "a7c3cd87640c2d88cef6e7efb8ca1badf93bbfd1780f23545064dc3c7b966a36"

    const val OPERATION_NAME: String = "GetSpotOfferEvaluation"

    // Defined as a getter, so the string is built on each access; the escaped \$ puts literal
    // GraphQL variable names into the Kotlin string.
    val OPERATION_DOCUMENT: String
      get() =
        "query GetSpotOfferEvaluation(\$propertyId: ID!, \$requestOrigin: String!, \$partners: [String]) { spot_offer_evaluation(property_id: \$propertyId) { property_id spot_offer(request_origin: \$requestOrigin, partners: \$partners) { component_type cta_url component_content { est_header copy_subject copy_body button_text copy_footer } component_tracking { dynamic_module click_link_name } evaluation { is_qualified provider_id product_id partner_logo offer { value } } property_details { status description { property_type beds baths_full baths_half sqft lot_sqft year_built } address { line city state_code postal_code } last_sold_price last_sold_date home_estimate { value source } } rdc_request_id } } }"
  }
}
