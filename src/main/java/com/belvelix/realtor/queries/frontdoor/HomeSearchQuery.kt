package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.frontdoor.adapter.HomeSearchQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.HomeSearchQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.HomeSearchQuerySelections
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.SearchSortType

/**
 * Apollo query object whose constructor arguments become the HomeSearch variables. Parameters
 * defaulting to Optional.Absent are left out of the request unless the caller wraps a value in
 * Optional.Present. query and boundary are required non-null in the document, while limit, offset
 * and rdcAbTestDisabled are plain nullable values the caller must always pass.
 */
data class HomeSearchQuery(
  val query: HomeSearchCriteria,
  val limit: Int?,
  val offset: Int?,
  val sort: Optional<List<SearchAPISort?>?> = Optional.Absent,
  val bucket: Optional<SearchAPIBucket?> = Optional.Absent,
  val searchPromotion: Optional<SearchPromotionInput?> = Optional.Absent,
  val boundary: Boolean,
  val sortType: Optional<SearchSortType?> = Optional.Absent,
  val rdcAbTestDisabled: Boolean?
) : Query<HomeSearchQuery.Data> {
  /**
   * Returns the fixed operation id string from the companion object, not something derived from
   * the variables.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the constructor values as the JSON variables object, delegating entirely to the
   * generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    HomeSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the top-level response object into Data.
   */
  override fun adapter(): Adapter<Data> = HomeSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the field tree from HomeSearchQuerySelections rooted at "data" of the schema's Query
   * type, so the client can walk the response by schema fields rather than by the Kotlin classes.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name="data",
      type=com.belvelix.realtor.type.Query.type
  )
  .selections(HomeSearchQuerySelections.__root)
  .build()

  /**
   * Parsed response root; home_search is nullable, so callers must handle a missing search result.
   */
  data class Data(
    val home_search: Home_search?
  ) : Query.Data

  /**
   * boundary is requested only when the boundary variable is true, so it is null whenever boundary
   * is false; it is typed Any? and needs its own parsing.
   */
  data class Home_search(
    val count: Int?,
    val total: Int?,
    val boundary: Any?,
    val search_promotion: Search_promotion?,
    val results: List<Result>?,
    val experiment: Experiment?,
    val sort_model: String?
  )

  /**
   * The document selects search_promotion twice with different subfields, and this one class holds
   * their merged fields. promoted_properties is a list of lists.
   */
  data class Search_promotion(
    val name: String?,
    val slots: List<Int>?,
    val promoted_properties: List<List<Promoted_property>>?
  )

  /**
   * id and from_other_page come from the first search_promotion selection and asset_id from the
   * second.
   */
  data class Promoted_property(
    val id: String,
    val from_other_page: Boolean,
    val asset_id: String?
  )

  data class Experiment(
    val experiment_name: String?,
    val experiment_variant: String?,
    val experiment_key: String?
  )

  /**
   * Each result carries its __typename plus the PropertyCellDetail fragment fields. The fragment
   * applies to SearchHome, yet propertyCellDetail is non-nullable here.
   */
  data class Result(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail
  )

  companion object {
    /**
     * Value returned by id(); it is kept exactly as written and must stay paired with
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "b30ec42073093acd371c1218dd7c4a4c818e7ef5ec353566b281e651b4ea4ffc"

    /**
     * The "\$" escapes stop Kotlin from interpolating the GraphQL variable names. If the text
     * changes, the Data classes, adapters and selections must be changed to match.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query HomeSearch(\$query: HomeSearchCriteria!, \$limit: Int, \$offset: Int, \$sort: [SearchAPISort], \$bucket: SearchAPIBucket, \$searchPromotion: SearchPromotionInput, \$boundary: Boolean!, \$sortType: SearchSortType, \$rdcAbTestDisabled: Boolean) { home_search(query: \$query, limit: \$limit, offset: \$offset, sort: \$sort, bucket: \$bucket, search_promotion: \$searchPromotion, sort_type: \$sortType, rdc_ab_test_disabled: \$rdcAbTestDisabled) { count total boundary @include(if: \$boundary) search_promotion { name slots promoted_properties { id from_other_page } } results { __typename ...PropertyCellDetail } search_promotion { name promoted_properties { asset_id } slots } experiment { experiment_name experiment_variant experiment_key } sort_model } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"

    /**
     * The name after "query" in OPERATION_DOCUMENT, returned by name().
     */
    const val OPERATION_NAME: String = "HomeSearch"
  }
}
