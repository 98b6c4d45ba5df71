/*
 * Describes a GraphQL property search query for the Apollo client, together with the typed shape
 * of its result. The constructor properties are the query's variables, which serializeVariables
 * hands to the variables adapter. The response is read back through the response adapter into
 * Data, Property_search and Result. The companion holds the fixed identifier, operation name and
 * query text that id, name and document return.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.frontdoor.adapter.PropertySearchQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.PropertySearchQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.PropertySearchQuerySelections
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.SearchAPISort

/**
 * The five properties mirror the five variables declared in OPERATION_DOCUMENT, where query and
 * boundary are non-null (marked with !). Only sort is wrapped in Optional, defaulting to Absent so
 * callers may leave it out. boundary is not passed to property_search and only decides whether
 * that field's boundary is selected.
 */
data class PropertySearchQuery(
  val query: PropertySearchCriteria,
  val limit: Int?,
  val offset: Int?,
  val sort: Optional<List<SearchAPISort?>?> = Optional.Absent,
  val boundary: Boolean,
) : Query<PropertySearchQuery.Data> {
  /**
   * The identifier, name and text all come from the companion constants, so every instance reports
   * the same operation whatever its variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PropertySearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() turns the object adapter for Data into an Adapter<Data> usable by the client.
   */
  override fun adapter(): Adapter<Data> = PropertySearchQuery_ResponseAdapter.Data.obj()

  /**
   * The root is a field named "data" of the schema's Query type, and the selection tree comes from
   * PropertySearchQuerySelections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
    .selections(PropertySearchQuerySelections.__root)
      .build()

  data class Data(
    val property_search: Property_search?,
  ) : Query.Data

  data class Property_search(
    val count: Int?,
    val total: Int?,
    val boundary: Any?,
    val results: List<Result?>?,
  )

  /**
   * Each entry holds its __typename plus the listing fields of the PropertyCellDetail fragment,
   * which the query spreads on SearchHome.
   */
  data class Result(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "81428ec78790ddf8c94955a5f67612406cef0520ba2e1d20b3b2a4a649391fc5"

    const val OPERATION_NAME: String = "PropertySearch"

    /**
     * A getter that returns the same literal on each access; it holds the operation and the
     * fragment it spreads, with \$ escaping Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query PropertySearch(\$query: PropertySearchCriteria!, \$limit: Int, \$offset: Int, \$sort: [SearchAPISort], \$boundary: Boolean!) { property_search(query: \$query, limit: \$limit, offset: \$offset, sort: \$sort) { count total boundary @include(if: \$boundary) results { __typename ...PropertyCellDetail } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
  }
}
