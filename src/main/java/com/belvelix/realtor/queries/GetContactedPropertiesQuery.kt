/*
 * Defines a GraphQL query with no variables that fetches the current user's contacted properties.
 * For each property it fetches the id, the contact dates and home details through the
 * PropertyCellDetail fragment. OPERATION_DOCUMENT is the text sent to the server. adapter() parses
 * the JSON reply into the nested Data → User → Contacted_property → Property_home classes.
 * rootField() describes the same shape from the generated selections, so the query text, the
 * selections and the data classes must stay in step when any one of them changes.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetContactedPropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetContactedPropertiesQuerySelections
import java.util.Date

class GetContactedPropertiesQuery : Query<GetContactedPropertiesQuery.Data> {
    companion object {
        /**
         * Returned by id() as the identifier of this exact operation text, so it belongs with
         * OPERATION_DOCUMENT and should not be edited apart from it.
         */
        const val OPERATION_ID: String = "bf45b03a64538a8439b98efad695a16d16750e31a9ab69db4e236b0653a00d0d"
        const val OPERATION_NAME: String = "getContactedProperties"

        /**
         * The fragment definition is appended after the query because property_home spreads
         * ...PropertyCellDetail, and the alias property_home: home is what gives the Kotlin field
         * its name.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getContactedProperties { user { contacted_properties { property_id contacted_dates property_home: home { __typename ...PropertyCellDetail } } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
    }

    /**
     * obj() wraps the generated Data adapter so it reads the JSON object under the reply's data
     * field.
     */
    override fun adapter(): Adapter<Data> =
        GetContactedPropertiesQuery_ResponseAdapter.Data.obj()

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The query has no fields, so any two instances of exactly this class are equal; hashCode
     * below uses the class alone to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean = other != null && other.javaClass == GetContactedPropertiesQuery::class.java

    override fun hashCode(): Int = GetContactedPropertiesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds a root field named data of the schema's Query type, carrying the generated selections
     * that mirror the query text.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Query.type).selections(GetContactedPropertiesQuerySelections.__root).build()

    // The query takes no variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

/**
 * user is nullable, so a reply whose user is null still parses, as Data(null).
 */
data class Data(
        val user: User?
    ) : Query.Data

    /**
     * The list itself is non-null, while the Deprecated annotation makes every caller reading it
     * get a compile-time warning.
     */
    data class User(
        @Deprecated("""Deprecated in favor of getContactedPropertiesCoroutine
    coroutine allows enable pagination on Consumer Service as
    major rewrite required for backend
      """)
        val contacted_properties: List<Contacted_property>
    )

    /**
     * contacted_dates is typed as java.util.Date, which is not a built-in GraphQL type, so parsing
     * it depends on the date adapter the response adapter applies.
     */
    data class Contacted_property(
        val property_id: String,
        val contacted_dates: List<Date>,
        val property_home: Property_home?
    )

    /**
     * __typename is requested explicitly alongside the spread, and propertyCellDetail holds the
     * fragment's fields read from the same home object.
     */
    data class Property_home(
        val __typename: String,
        val propertyCellDetail: PropertyCellDetail
    )
}
