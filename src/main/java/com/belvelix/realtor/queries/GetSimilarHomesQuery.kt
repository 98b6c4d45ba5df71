/*
 * Defines a GraphQL query that asks for the homes related to one property as similar_homes, with
 * an optional result limit and status filter, and returns them as nested nullable data classes.
 * The constructor fields are the query's variables, which serializeVariables writes to JSON
 * through the variables adapter. adapter() parses the response into Data, and rootField links the
 * selection set to the schema's Query type. The companion object supplies the identifier, document
 * text and name returned by id, document and name.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetSimilarHomesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetSimilarHomesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetSimilarHomesQuerySelections
import com.belvelix.realtor.type.HomeStatus
import java.util.Date

/**
 * property_id matches the required ID! variable in the document, while limit and status are
 * nullable to match its optional Int and HomeStatus variables.
 */
data class GetSimilarHomesQuery(
  val property_id: String,
  val limit: Int?,
  val status: HomeStatus?
) : Query<GetSimilarHomesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root field named "data", typed as the schema Query type, carrying the generated
   * selections that mirror the fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    val __root = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
    )
      .selections(selections = GetSimilarHomesQuerySelections.__root)
      .build()
    return __root
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes Data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetSimilarHomesQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes property_id, limit and status as the variables JSON that goes with the document.
    GetSimilarHomesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val home: Home?
  ) : Query.Data

  data class Home(
    val related_homes: Related_homes?
  )

  data class Related_homes(
    val results: List<Result?>?
  )

  /**
   * property_id is the only non-nullable field, and every nested object and list element may be
   * null. The three date fields are java.util.Date rather than String, so reading them depends on
   * the response adapter and the custom scalar adapters passed to it.
   */
  data class Result(
    val source: Source?,
    val property_id: String,
    val listing_id: String?,
    val plan_id: String?,
    val status: String?,
    val list_price: Double?,
    val last_sold_price: Double?,
    val last_sold_date: Date?,
    val primary_photo: Primary_photo?,
    val location: Location?,
    val description: Description?,
    val comparable_data: Comparable_data?,
    val list_price_min: Double?,
    val list_price_max: Double?,
    val href: String?,
    val permalink: String?,
    val list_date: Date?,
    val last_update_date: Date?,
    val flags: Flags?,
    val photos: List<Photo?>?,
    val estimate: Estimate?,
    val current_estimates: List<Current_estimate?>?
  )

  data class Source(
    val id: String?
  )

  data class Primary_photo(
    val href: String?
  )

  data class Location(
    val address: Address?,
    val street_view_url: String?
  )

  data class Address(
    val unit: String?,
    val line: String?,
    val street_number: String?,
    val street_name: String?,
    val city: String?,
    val state: String?,
    val state_code: String?,
    val postal_code: String?,
    val street_suffix: String?,
    val country: String?,
    val coordinate: Coordinate?
  )

  data class Coordinate(
    val lat: Double?,
    val lon: Double?
  )

  data class Description(
    val beds: Int?,
    val baths_full_calc: Int?,
    val baths_partial_calc: Int?,
    val baths: Double?,
    val sqft: Double?,
    val beds_min: Int?,
    val beds_max: Int?,
    val baths_min: Double?,
    val baths_max: Double?,
    val baths_full: Int?,
    val baths_half: Int?,
    val sqft_min: Double?,
    val sqft_max: Double?,
    val lot_sqft: Double?,
    val type: String?,
    val sub_type: String?,
    val year_built: Int?,
    val sold_price: Double?,
    val text: String?
  )

  /**
   * In the document, comparable_sqft and comparable_lot_sqft are aliases for the sqft and lot_sqft
   * fields, so renaming these properties also means changing those aliases.
   */
  data class Comparable_data(
    val price: Price?,
    val comparable_sqft: Comparable_sqft?,
    val comparable_lot_sqft: Comparable_lot_sqft?,
    val year_built: Year_built?
  )

  data class Price(
    val percent: Int?,
    val absolute: Int?
  )

  data class Comparable_sqft(
    val percent: Int?,
    val absolute: Int?
  )

  data class Comparable_lot_sqft(
    val percent: Int?,
    val absolute: Int?
  )

  data class Year_built(
    val absolute: Int?
  )

  data class Flags(
    val is_contingent: Boolean?,
    val is_pending: Boolean?,
    val is_price_reduced: Boolean?,
    val is_new_listing: Boolean?,
    val is_foreclosure: Boolean?
  )

  data class Photo(
    val href: String?
  )

  data class Estimate(
    val estimate: Int?
  )

  data class Current_estimate(
    val estimate: Int?,
    val isbest_homevalue: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "76bcafe77f67dfa5808f3111e9a74298cdca123c7fd1cf17146b621c084c0a1c"

    // A getter rebuilds this string on each access. Each ${'$'} produces a literal dollar sign, so
    // the GraphQL variables are not read as Kotlin string templates. The requested fields must
    // stay in step with the data classes and adapters, and primary_photo and photos pass https:
    // true.
    val OPERATION_DOCUMENT: String
      get() = "query GetSimilarHomes(${'$'}property_id: ID!, ${'$'}limit: Int, ${'$'}status: HomeStatus) { home(property_id: ${'$'}property_id) { related_homes(query: { type: similar_homes limit: ${'$'}limit status: ${'$'}status } ) { results { source { id } property_id listing_id plan_id status list_price last_sold_price last_sold_date primary_photo(https: true) { href } location { address { unit line street_number street_name city state state_code postal_code street_suffix country coordinate { lat lon } } street_view_url } description { beds baths_full_calc baths_partial_calc baths sqft beds_min beds_max baths_min baths_max baths_full baths_half sqft_min sqft_max lot_sqft type sub_type year_built sold_price text } comparable_data { price { percent absolute } comparable_sqft: sqft { percent absolute } comparable_lot_sqft: lot_sqft { percent absolute } year_built { absolute } } list_price_min list_price_max href permalink list_date last_update_date flags { is_contingent is_pending is_price_reduced is_new_listing is_foreclosure } photos(https: true) { href } estimate { estimate } current_estimates { estimate isbest_homevalue } } } } }"

    // Matches the operation name GetSimilarHomes declared at the start of OPERATION_DOCUMENT.
    const val OPERATION_NAME: String = "GetSimilarHomes"
  }
}
