/*
 * Defines an Apollo GraphQL query that fetches a home's flood and noise details, using the
 * constructor's query string as the property ID variable. The companion holds the operation text,
 * its name and a fixed ID. The variables adapter serializes the query value, and the response
 * adapter parses replies into the nested Data, Home, Local, Flood and Noise classes, whose fields
 * mirror the selection set.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSurroundingsCardDataQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSurroundingsCardDataQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSurroundingsCardDataQuerySelections

data class GetSurroundingsCardDataQuery(val query: String) : Query<GetSurroundingsCardDataQuery.Data> {


  companion object {
    /**
     * This ID identifies this exact document, for example for persisted queries, so it must stay
     * in step with OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "208cbfa1c20b2cc7082f9ce4d675de9710a0c6550e0e735948fe8d860a74c20e"

    /**
     * ${'$'} emits a literal dollar sign so that $query reaches GraphQL as a variable instead of
     * being read as a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetSurroundingsCardData(${'$'}query: ID!) { home(property_id: ${'$'}query) { local { flood { fsid flood_factor_score flood_factor_severity flood_trend_paragraph firststreet_url fema_zone flood_insurance_text insurance_rates { provider_url provider_logo } } noise { noise_categories { type text } } } } }"

    const val OPERATION_NAME: String = "GetSurroundingsCardData"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = GetSurroundingsCardDataQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetSurroundingsCardDataQuery_VariablesAdapter.toJson(writer,
      customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  )
  .selections(GetSurroundingsCardDataQuerySelections.__root)
  .build()

  /**
   * Every level is nullable, so callers must handle a missing home, local block, flood section or
   * noise section.
   */
  data class Data(
    val home: Home?
  ) : Query.Data

  data class Home(
    val local: Local?
  )

  data class Local(
    val flood: Flood?,
    val noise: Noise?
  )

  data class Flood(
    val fsid: String?,
    val flood_factor_score: Int?,
    val flood_factor_severity: String?,
    val flood_trend_paragraph: String?,
    val firststreet_url: String?,
    val fema_zone: List<String>?,
    val flood_insurance_text: String?,
    val insurance_rates: List<Insurance_rate?>?
  )

  data class Insurance_rate(
    val provider_url: String?,
    val provider_logo: String?
  )

  data class Noise(
    val noise_categories: List<Noise_category>?
  )

  data class Noise_category(
    val type: String?,
    val text: String?
  )
}
