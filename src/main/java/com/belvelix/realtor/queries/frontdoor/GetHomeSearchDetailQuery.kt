/*
 * Describes a GraphQL query that takes one HomeSearchCriteria variable and returns home search
 * results, each carrying the PropertyCellDetail fragment fields. The Query methods give the Apollo
 * runtime the operation id, name and document text. They also supply a variables serializer that
 * delegates to the variables adapter, the response adapter for Data, and a root CompiledField
 * built from the precomputed selections. The nested Data, Home_search and Result classes mirror
 * the response shape: a nullable home_search, a nullable results list, and for each result its
 * __typename alongside the fragment object.
 */
package com.belvelix.realtor.queries.frontdoor

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.frontdoor.adapter.GetHomeSearchDetailQuery_ResponseAdapter
import com.belvelix.realtor.queries.frontdoor.adapter.GetHomeSearchDetailQuery_VariablesAdapter
import com.belvelix.realtor.queries.frontdoor.selections.GetHomeSearchDetailQuerySelections
import com.belvelix.realtor.type.HomeSearchCriteria

/**
 * The criteria are the only constructor value, so as a data class two instances with equal
 * criteria are equal.
 */
data class GetHomeSearchDetailQuery(
  val query: HomeSearchCriteria,
) : Query<GetHomeSearchDetailQuery.Data> {
  /**
   * Returns the fixed OPERATION_ID constant rather than deriving an id at call time.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the query property as the $query variable that the document declares as a non-null
    // HomeSearchCriteria.
    GetHomeSearchDetailQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes the enclosing JSON object.
   */
  override fun adapter(): Adapter<Data> = GetHomeSearchDetailQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The fully qualified name picks the schema's Query type, since the bare name Query here
    // refers to the Apollo interface this class implements.
    return CompiledField.Builder("data", com.belvelix.realtor.type.Query.type)
        .selections(GetHomeSearchDetailQuerySelections.__root)
        .build()
  }

  /**
   * A null home_search means the response carried null for that field.
   */
  data class Data(
    val home_search: Home_search?,
  ) : Query.Data

  data class Home_search(
    val results: List<Result>?,
  )

  /**
   * __typename is non-null, while propertyCellDetail holds the fragment's fields, read from the
   * same result object.
   */
  data class Result(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  companion object {
    const val OPERATION_ID: String =
        "c2a83a07658d1d450c3069a9fd3c472a361dc7357b297a4071a8a8e15dd1fc4c"

    const val OPERATION_NAME: String = "GetHomeSearchDetailQuery"

    /**
     * The ${'$'} escape yields a literal dollar sign for $query. The fragment definition follows
     * the operation so the ...PropertyCellDetail spread resolves. Several arguments are fixed in
     * the text, such as https: true, caller: native_android and a photo limit of 1.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetHomeSearchDetailQuery(${'$'}query: HomeSearchCriteria!) { home_search(query: ${'$'}query) { results { __typename ...PropertyCellDetail } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
  }
}
