/*
 * Defines a GraphQL query that fetches the user's property alerts, filtered by optional criteria
 * and paged by offset and limit, together with the typed result it decodes into. Apollo calls
 * serializeVariables to write the three variables, sends the document under its id and name, and
 * reads the JSON reply through adapter() into Data, User, Alerts, PropertyNotification and
 * Property, in that nesting. rootField describes the same selection tree against the schema's
 * Query type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetPropertyNotificationsQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetPropertyNotificationsQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetPropertyNotificationsQuerySelections
import com.belvelix.realtor.type.AlertMatch
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor.type.AlertType
import com.belvelix.realtor.type.AlertsCriteria
import java.util.Date

data class GetPropertyNotificationsQuery(
    val query: AlertsCriteria?,
    val offset: Int?,
    val limit: Int?
) : Query<GetPropertyNotificationsQuery.Data> {
  /**
   * Returns the fixed operation id constant, which identifies this operation apart from its text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes query, offset and limit from this instance to the JSON writer through the variables
   * adapter, passing along the custom scalar adapters.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetPropertyNotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * obj(false) wraps the Data adapter as an unbuffered object adapter, so the response object is
   * read in stream order.
   */
  override fun adapter(): Adapter<Data> = GetPropertyNotificationsQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds a compiled field named "data" with the schema Query type, then attaches the root
   * selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Query.type
  )
  .selections(GetPropertyNotificationsQuerySelections.__root)
  .build()

  /**
   * user is nullable, so a reply without a user decodes to null here.
   */
  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val alerts: Alerts?
  )

  /**
   * The list is non-null, unlike count and total. It is filled from alerts_list, which the
   * document aliases as propertyNotification.
   */
  data class Alerts(
    val count: Int?,
    val total: Int?,
    val propertyNotification: List<PropertyNotification>
  )

  /**
   * Property names keep the snake_case field names used in the document. Only id, property_id,
   * listing_id and status are non-null.
   */
  data class PropertyNotification(
    val id: String,
    val property_id: String,
    val listing_id: String,
    val created_date: Date?,
    val status: AlertPropertyStatus,
    val match_condition: AlertMatch?,
    val type: AlertType?,
    val source_id: String?,
    val price_change: Double?,
    val property: Property?
  )
  /**
   * Filled from the home field, which the document aliases as property. It keeps __typename
   * alongside the PropertyCellDetail fragment data.
   */
  data class Property(
    val __typename: String,
    val propertyCellDetail: PropertyCellDetail
  )

  companion object {
    const val OPERATION_ID: String =
        "b8f73c228b5aea2731079a0729b855d236a2d89bd239a94bc1b4ef7b2f2b4d3a"

    /**
     * ${'$'} puts a literal dollar sign into the text, so the variable names are not read as
     * Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getPropertyNotifications(${'$'}query: AlertsCriteria, ${'$'}offset: Int, ${'$'}limit: Int) { user { alerts(query: ${'$'}query, offset: ${'$'}offset, limit: ${'$'}limit) { count total propertyNotification: alerts_list { id property_id listing_id created_date status match_condition type source_id price_change property: home { __typename ...PropertyCellDetail } } } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"

    /**
     * Matches the operation name declared at the start of the document.
     */
    const val OPERATION_NAME: String = "getPropertyNotifications"
  }
}
