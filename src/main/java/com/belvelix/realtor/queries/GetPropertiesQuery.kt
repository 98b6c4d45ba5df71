/*
 * Builds one GraphQL property-search request for Apollo Kotlin: the constructor fields are the
 * operation's variables, and the companion object holds the identifier, name and text sent to the
 * server. To write the request, serializeVariables hands the whole instance to the generated
 * variables adapter. The reply is parsed by the response adapter into the nested Data classes.
 * rootField supplies the selection tree that Apollo's normalized cache uses for this operation.
 * The includePropertySearch variable picks which of the two root fields the server evaluates, so
 * callers should expect one of home_search and property_search to be null.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetPropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetPropertiesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetPropertiesQuerySelections
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.PropertySearchCriteria
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor.type.SearchSortType

/**
 * Optional.Absent leaves a variable out of the serialized JSON, while Optional.Present(null) sends
 * an explicit null. limit and offset are plain nullable values instead, and the document applies
 * them, along with sort, to both root fields.
 */
data class GetPropertiesQuery(
  val homeSearchQuery: HomeSearchCriteria,
  val propertySearchQuery: PropertySearchCriteria,
  val limit: Int?,
  val offset: Int?,
  val sort: Optional<List<SearchAPISort?>?> = Optional.Absent,
  val bucket: Optional<SearchAPIBucket?> = Optional.Absent,
  val includePropertySearch: Boolean,
  val boundary: Boolean,
  val searchPromotion: Optional<SearchPromotionInput?> = Optional.Absent,
  val sortType: Optional<SearchSortType?> = Optional.Absent,
) : Query<GetPropertiesQuery.Data> {
  /**
   * Apollo can send this identifier in place of the full document when persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetPropertiesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is typed as the schema's Query type and carries the generated selections, which
   * mirror the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  )
  .selections(GetPropertiesQuerySelections.__root)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetPropertiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Only one field is requested per call. home_search is skipped when includePropertySearch is
   * true, and property_search is included only in that case, so the other field stays null.
   */
  data class Data(
    val home_search: Home_search?,
    val property_search: Property_search?,
  ) : Query.Data

  /**
   * boundary is requested only when the boundary variable is true and is null otherwise. It is
   * held as Any?, so callers must cast it themselves.
   */
  data class Home_search(
    val count: Int?,
    val total: Int?,
    val boundary: Any?,
    val search_promotion: Search_promotion?,
    val results: List<Result?>?,
  )

  /**
   * The document selects search_promotion twice with different subfields, and GraphQL merges them
   * into one object, so this class holds the union of both selections.
   */
  data class Search_promotion(
    val name: String?,
    val slots: List<Int?>?,
    val promoted_properties: List<List<Promoted_property?>?>?,
  )

  /**
   * id and from_other_page come from the first search_promotion selection and asset_id from the
   * second, giving one class with all three.
   */
  data class Promoted_property(
    val id: String,
    val from_other_page: Boolean,
    val asset_id: String?,
  )

  /**
   * Each entry carries its __typename plus the fields of the PropertyCellDetail fragment that is
   * spread on it.
   */
  data class Result(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  data class Property_search(
    val count: Int?,
    val total: Int?,
    val boundary: Any?,
    val results: List<Result1?>?,
  )

  /**
   * Has the same shape as Result but is a separate class because it belongs to the property_search
   * list, not home_search.
   */
  data class Result1(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  companion object {
    /**
     * Returned by id() and treated as opaque; it must stay consistent with the operation text
     * below.
     */
    const val OPERATION_ID: String = "c3d85d3e1ebd53cc9126c4246c67659df62d65df4bb950bf2e563782e784e83f"

    const val OPERATION_NAME: String = "getProperties"

    /**
     * The fragment definition is appended after the query so the PropertyCellDetail spreads
     * resolve. Inside it, lead_attributes is requested with caller native_android and
     * primary_photo with https set to true.
     */
    val OPERATION_DOCUMENT: String = "query getProperties(\$homeSearchQuery: HomeSearchCriteria!, \$propertySearchQuery: PropertySearchCriteria!, \$limit: Int, \$offset: Int, \$sort: [SearchAPISort], \$bucket: SearchAPIBucket, \$includePropertySearch: Boolean!, \$boundary: Boolean!, \$searchPromotion: SearchPromotionInput, \$sortType: SearchSortType) { home_search(query: \$homeSearchQuery, sort: \$sort, limit: \$limit, offset: \$offset, bucket: \$bucket, search_promotion: \$searchPromotion, sort_type: \$sortType) @skip(if: \$includePropertySearch) { count total boundary @include(if: \$boundary) search_promotion { name slots promoted_properties { id from_other_page } } results { __typename ...PropertyCellDetail } search_promotion { name promoted_properties { asset_id } slots } } property_search(query: \$propertySearchQuery, sort: \$sort, limit: \$limit, offset: \$offset) @include(if: \$includePropertySearch) { count total boundary @include(if: \$boundary) results { __typename ...PropertyCellDetail } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
  }
}
