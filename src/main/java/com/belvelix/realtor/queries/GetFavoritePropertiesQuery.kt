/*
 * Defines an Apollo Kotlin GraphQL query that fetches the current consumer's saved properties,
 * with an optional limit. The query object supplies the operation id, name and text to Apollo. It
 * writes its limit variable through the variables adapter and reads the response through the
 * response adapter into the nested Data, Consumer, Saved_properties and Saved_property classes.
 * Each saved property carries its home as a PropertyCellDetail fragment, plus a list of the people
 * who saved it.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetFavoritePropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetFavoritePropertiesQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetFavoritePropertiesQuerySelections
import com.belvelix.realtor.type.CollaboratorRoleType
import java.util.Date

/**
 * limit is sent as $limit to saved_properties. Because this is a data class, two queries with the
 * same limit compare equal.
 */
data class GetFavoritePropertiesQuery(
  val limit: Int?,
) : Query<GetFavoritePropertiesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes the variables object, here only limit, to the request JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFavoritePropertiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response's data object as a whole.
   */
  override fun adapter(): Adapter<Data> = GetFavoritePropertiesQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the Query-typed root field and its selection tree, which Apollo walks when it normalizes
   * the response into its cache.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(GetFavoritePropertiesQuerySelections.__root).build()

  /**
   * Mirrors the document's nesting. Each nullable level may be null, so callers must check
   * consumer and saved_properties before reaching the list.
   */
  data class Data(
    val consumer: Consumer?,
  ) : Query.Data

  data class Consumer(
    val saved_properties: Saved_properties?,
  )

  data class Saved_properties(
    val saved_properties: List<Saved_property>,
  )

  /**
   * Holds one entry in the saved list. deleted, the dates, the home and saved_by can each be
   * absent, while id and property_id are always present.
   */
  data class Saved_property(
    val id: String,
    val property_id: String,
    val deleted: Boolean?,
    val created_date: Date?,
    val updated_date: Date?,
    val property_home: Property_home?,
    val saved_by: List<Saved_by>?,
  )

  /**
   * Receives the aliased home field. The fragment's fields are grouped in propertyCellDetail
   * instead of being spread here.
   */
  data class Property_home(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail,
  )

  data class Saved_by(
    val first_name: String?,
    val last_name: String?,
    val role: CollaboratorRoleType?,
  )

  companion object {
    /**
     * id() returns this value. Apollo can send it in place of the full document when persisted
     * queries are used.
     */
    const val OPERATION_ID: String = "5bc81ff5043ed8f64f983b1045363ab4dd609dd2d1d1f54fa7b9aeb63e43d1ad"

    const val OPERATION_NAME: String = "getFavoriteProperties"

    /**
     * Carries the query text with the fragment definition appended, so the PropertyCellDetail
     * spread resolves on the server.
     */
    val OPERATION_DOCUMENT: String =
      "query getFavoriteProperties(\$limit: Int) { consumer { saved_properties(limit: \$limit) { saved_properties { id property_id deleted created_date updated_date property_home: home { __typename ...PropertyCellDetail } saved_by { first_name last_name role } } } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
  }
}
