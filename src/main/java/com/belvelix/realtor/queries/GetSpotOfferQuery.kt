/*
 * Defines a GraphQL query for the Apollo Kotlin client that sends a property id, user data and a
 * source string and returns an optional opendoor offer with an eligibility flag and a value
 * estimate. Apollo builds the request from document(), name() and id(), and serializeVariables
 * hands this instance to the variables adapter to write the three fields. adapter() parses the
 * response into the nested Data classes through the response adapter, and rootField() gives the
 * same selection tree rooted at the Query type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSpotOfferQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSpotOfferQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSpotOfferQuerySelections
import com.belvelix.realtor.type.SpotOfferUserData

data class GetSpotOfferQuery(
  val propertId: String,
  val userData: SpotOfferUserData,
  val source: String,
) : Query<GetSpotOfferQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the Data adapter so it opens and closes the JSON object; the inner adapter only
   * reads the fields.
   */
  override fun adapter(): Adapter<Data> = GetSpotOfferQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetSpotOfferQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField
      .Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
)
      .selections(GetSpotOfferQuerySelections.__root)
      .build()

  /**
   * Every level is nullable, so callers must null-check spot_offer, opendoor and value_estimate
   * before reading value.
   */
  data class Data(
    val spot_offer: Spot_offer?,
  ) : Query.Data

  data class Spot_offer(
    val opendoor: Opendoor?,
  )

  data class Opendoor(
    val is_eligible: Boolean?,
    val value_estimate: Value_estimate?,
  )

  data class Value_estimate(
    val value: Double?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e2d91e3e409e370beb4850c12f4d485285d56f077c95dabea681946935fea1a9"

    /**
     * The ${'$'} expressions put a literal dollar sign before each variable name, and the three
     * variables go in as fields of the single object argument query.
     */
    val OPERATION_DOCUMENT: String =
        "query GetSpotOffer(${'$'}propertId: ID!, ${'$'}userData: SpotOfferUserData!, ${'$'}source: String!) { spot_offer(query: { property_id: ${'$'}propertId user_data: ${'$'}userData source: ${'$'}source } ) { opendoor { is_eligible value_estimate { value } } } }"

    const val OPERATION_NAME: String = "GetSpotOffer"
  }
}
