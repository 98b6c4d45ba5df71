/*
 * Defines a GraphQL query that fetches properties by ID in four groups: for sale, for rent, sold
 * or off market, and ready to build. Each group has its own ID list, and all groups share paging
 * and sort values. serializeVariables writes the constructor values as JSON variables for the
 * query text in OPERATION_DOCUMENT. adapter parses the response into Data, and each group's
 * results carry PropertyCellDetail fields.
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
import com.belvelix.realtor.queries.adapter.GetPropertiesByIdQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetPropertiesByIdQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetPropertiesByIdQuerySelections
import com.belvelix.realtor.type.SearchAPIBucket
import com.belvelix.realtor.type.SearchAPISort

/**
 * Each ID list maps to one aliased search and may be null. sort defaults to Optional.Absent, which
 * leaves the variable out of the request, whereas Optional.Present(null) sends an explicit null.
 */
data class GetPropertiesByIdQuery(
  val propertyIdSale: List<String?>?,
  val propertyIdRent: List<String?>?,
  val propertyIdSold: List<String?>?,
  val propertyIdBuild: List<String?>?,
  val limit: Int?,
  val offset: Int?,
  val sort: Optional<List<SearchAPISort?>?> = Optional.Absent,
  val bucket: SearchAPIBucket?,
) : Query<GetPropertiesByIdQuery.Data> {
  /**
   * Returns the fixed operation hash, which must stay in step with OPERATION_DOCUMENT whenever the
   * query text changes.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All variable encoding, including how the Optional sort is written or skipped, is delegated to
   * the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetPropertiesByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetPropertiesByIdQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field of type Query, whose selection tree mirrors the document so
   * response handling can walk the same fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  ).selections(GetPropertiesByIdQuerySelections.__root).build()

  /**
   * Each property is the response under one alias in the document. It is null when that search
   * returns null.
   */
  data class Data(
    val forSale: ForSale?,
    val forRent: ForRent?,
    val notForSale: NotForSale?,
    val readyToBuild: ReadyToBuild?,
  ) : Query.Data

  /**
   * count and total are copied from the response unchanged. Nothing here relates them to the size
   * of results.
   */
  data class ForSale(
    val count: Int?,
    val total: Int?,
    val results: List<Result>?,
  )

  /**
   * Each result has the GraphQL type name plus the PropertyCellDetail fragment. Result1 to Result3
   * have the same shape but stay separate types, one per alias.
   */
  data class Result(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  /**
   * Same shape as ForSale, filled from the forRent alias.
   */
  data class ForRent(
    val count: Int?,
    val total: Int?,
    val results: List<Result1>?,
  )

  data class Result1(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  /**
   * Filled from property_search rather than home_search, so it can return sold and off-market
   * listings.
   */
  data class NotForSale(
    val count: Int?,
    val total: Int?,
    val results: List<Result2>?,
  )

  data class Result2(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  /**
   * Filled from the readyToBuild alias, which has no primary filter.
   */
  data class ReadyToBuild(
    val count: Int?,
    val total: Int?,
    val results: List<Result3>?,
  )

  data class Result3(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  companion object {
    /**
     * Constant hash returned by id().
     */
    const val OPERATION_ID: String =
        "2c84928e5a0b66b710927c3b29675f310cfdca7bff4bdcae08cfe9407a3737e6"

    const val OPERATION_NAME: String = "getPropertiesById"

    /**
     * Only forSale and forRent pass primary: true and the bucket variable. notForSale and
     * readyToBuild ignore bucket, while sort, limit and offset apply to all four. For example,
     * limit 10 with offset 20 requests the third page of each group separately.
     */
    val OPERATION_DOCUMENT: String =
        "query getPropertiesById(${'$'}propertyIdSale: [ID], ${'$'}propertyIdRent: [ID], ${'$'}propertyIdSold: [ID], ${'$'}propertyIdBuild: [ID], ${'$'}limit: Int, ${'$'}offset: Int, ${'$'}sort: [SearchAPISort], ${'$'}bucket: SearchAPIBucket) { forSale: home_search(query: { property_id: ${'$'}propertyIdSale status: [for_sale] primary: true } , sort: ${'$'}sort, limit: ${'$'}limit, offset: ${'$'}offset, bucket: ${'$'}bucket) { count total results { __typename ...PropertyCellDetail } } forRent: home_search(query: { property_id: ${'$'}propertyIdRent status: [for_rent] primary: true } , sort: ${'$'}sort, limit: ${'$'}limit, offset: ${'$'}offset, bucket: ${'$'}bucket) { count total results { __typename ...PropertyCellDetail } } notForSale: property_search(query: { property_id: ${'$'}propertyIdSold status: [sold,off_market] } , sort: ${'$'}sort, limit: ${'$'}limit, offset: ${'$'}offset) { count total results { __typename ...PropertyCellDetail } } readyToBuild: home_search(query: { property_id: ${'$'}propertyIdBuild status: [ready_to_build] } , sort: ${'$'}sort, limit: ${'$'}limit, offset: ${'$'}offset) { count total results { __typename ...PropertyCellDetail } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
  }
}
