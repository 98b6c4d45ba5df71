/*
 * Describes a single GraphQL query, run through Apollo, that fetches one home's facts by its
 * property_id. Apollo writes the variables with serializeVariables, sends the document text or its
 * id, and parses the response JSON through adapter() into the nested Data, Home and child classes
 * below. rootField() gives Apollo the same selection tree, rooted at the schema's Query type, so
 * it can store the result in its normalized cache.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetClaimedHomesFactsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetClaimedHomesFactsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetClaimedHomesFactsQuerySelections
import java.util.Date

/**
 * property_id is the only variable and is sent as the non-null ID argument named in the document.
 */
data class GetClaimedHomesFactsQuery(
  val property_id: String
) : Query<GetClaimedHomesFactsQuery.Data> {
  override fun adapter(): Adapter<Data> = GetClaimedHomesFactsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The generated variables adapter reads property_id from this instance and writes it into the
   * request JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = GetClaimedHomesFactsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  )
    .selections(GetClaimedHomesFactsQuerySelections.__root)
    .build()

  /**
   * home is nullable, so callers must handle Data with no home.
   */
  data class Data(
    val home: Home?
  ) : Query.Data

  /**
   * last_sold_date is a java.util.Date, not a built-in GraphQL type, so parsing it needs a
   * matching adapter registered in CustomScalarAdapters.
   */
  data class Home(
    val property_id: String,
    val price_per_sqft: Double?,
    val status: String?,
    val last_sold_date: Date?,
    val photos: List<Photo>?,
    val location: Location?,
    val description: Description?,
    val estimates: Estimates?
  )

  data class Estimates(
    val current_values: List<Current_value>?
  )

  data class Current_value(
    val source: Source?,
    val estimate: Int?,
    val isbest_homevalue: Boolean?
  )

  data class Source(
    val type: String?,
    val name: String?
  )

  data class Description(
    val baths: Double?,
    val baths_min: Double?,
    val baths_max: Double?,
    val baths_full: Int?,
    val baths_half: Int?,
    val baths_3qtr: Int?,
    val baths_consolidated: String?,
    val beds: Int?,
    val beds_min: Int?,
    val beds_max: Int?,
    val sqft: Double?,
    val lot_sqft: Double?,
    val sqft_min: Double?,
    val sqft_max: Double?,
    val type: String?,
    val year_built: Int?,
    val garage: Int?,
    val garage_type: String?
  )

  data class Location(
    val address: Address?
  )

  data class Address(
    val line: String?,
    val city: String?,
    val state_code: String?,
    val postal_code: String?
  )

  /**
   * Photos are requested with the argument https: true, as the document shows.
   */
  data class Photo(
    val href: String?
  )

  companion object {
    const val OPERATION_ID: String = "f5163147ccc84bd429582ff12eb3ddffe69454aa02050edc1adb162f01661c28"

    /**
     * The dollar signs are escaped so that the text $property_id reaches the server unchanged, not
     * as Kotlin interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetClaimedHomesFacts(\$property_id: ID!) { home(property_id: \$property_id) { property_id price_per_sqft status last_sold_date photos(https: true) { href } location { address { line city state_code postal_code } } description { baths baths_min baths_max baths_full baths_half baths_3qtr baths_consolidated beds beds_min beds_max sqft lot_sqft sqft_min sqft_max type year_built garage garage_type } estimates { current_values { source { type name } estimate isbest_homevalue } } } }"

    const val OPERATION_NAME: String = "GetClaimedHomesFacts"
  }
}
