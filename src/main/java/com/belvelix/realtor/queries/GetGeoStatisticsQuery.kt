/*
 * Defines an Apollo GraphQL query that asks for housing-market statistics of one geographic area.
 * The constructor values are the query's variables: serializeVariables passes the whole object to
 * the variables adapter, which writes them as JSON. adapter() turns the JSON response into the
 * nested Data, Geo, Geo_statistics, Housing_market, By_prop_type and Attributes classes.
 * rootField() describes that same response shape through the generated selections.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetGeoStatisticsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetGeoStatisticsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetGeoStatisticsQuerySelections

/**
 * Each property matches the GraphQL variable of the same name in OPERATION_DOCUMENT; by_prop_type
 * is passed as the type argument that filters the per-property-type results.
 */
data class GetGeoStatisticsQuery(
  val geo_type: String?,
  val state_code: String?,
  val state: String?,
  val city: String?,
  val county: String?,
  val neighborhood: String?,
  val postal_code: String?,
  val by_prop_type: List<String>?
) : Query<GetGeoStatisticsQuery.Data> {
  /**
   * obj() wraps the generated Data adapter so it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetGeoStatisticsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Query type, with the generated
    // selection tree beneath it.
    return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
        .selections(GetGeoStatisticsQuerySelections.__root)
        .build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetGeoStatisticsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val geo: Geo?
  ) : Query.Data

  data class Geo(
    val geo_statistics: Geo_statistics?
  )

  data class Geo_statistics(
    val housing_market: Housing_market?
  )

  /**
   * median_rent_price sits beside the per-type list, so it is one value for the whole area rather
   * than one per property type.
   */
  data class Housing_market(
    val by_prop_type: List<By_prop_type>?,
    val median_rent_price: Double?
  )

  data class By_prop_type(
    val type: String?,
    val attributes: Attributes?
  )

  data class Attributes(
    val median_listing_price: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "4fecd58a8655069e07ec9f7d3c8b9c5930881bba2e48c92d122094b3ee734d67"

    const val OPERATION_NAME: String = "GetGeoStatistics"

    /**
     * Grouping by property_type is fixed inside the document text, so callers cannot change it
     * through a variable.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetGeoStatistics(\$geo_type: String, \$state_code: String, \$state: String, \$city: String, \$county: String, \$neighborhood: String, \$postal_code: String, \$by_prop_type: [String]) { geo(geo_type: \$geo_type, state_code: \$state_code, state: \$state, city: \$city, county: \$county, neighborhood: \$neighborhood, postal_code: \$postal_code) { geo_statistics(group_by: property_type) { housing_market { by_prop_type(type: \$by_prop_type) { type attributes { median_listing_price } } median_rent_price } } } }"
  }
}
