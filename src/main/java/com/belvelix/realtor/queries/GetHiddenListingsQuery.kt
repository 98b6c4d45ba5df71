/*
 * Declares a GraphQL query with no variables that asks for the consumer's hidden properties, each
 * with its id, created date, status and home details read through the PropertyCellDetail fragment.
 * The Apollo runtime takes the request's text, name and id from document(), name() and id(). It
 * reads the response with the adapter from adapter() into the nested Data, Consumer,
 * Hidden_property and Property_home classes. rootField() gives the same selection tree as compiled
 * fields, rooted at data of type Query.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetHiddenListingsQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetHiddenListingsQuerySelections
import com.belvelix.realtor.type.HiddenPropertyStatus
import java.util.Date

class GetHiddenListingsQuery() : Query<GetHiddenListingsQuery.Data> {
    companion object {
        /**
         * Returned by id(); it is a fixed string kept apart from OPERATION_DOCUMENT, so editing
         * the document text leaves it unchanged.
         */
        const val OPERATION_ID: String =
            "838ab9beaf0ef1a6726c8b55cce09c70113dbea4ec1523f073bada8cac721532"

        const val OPERATION_NAME: String = "getHiddenListings"

        /**
         * The text carries the full PropertyCellDetail fragment definition after the operation,
         * because the spread ...PropertyCellDetail resolves only against a fragment sent in the
         * same document; home is aliased as property_home, the name Hidden_property uses for it.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query getHiddenListings { consumer { hidden_properties { property_id created_date status property_home: home { __typename ...PropertyCellDetail } } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
    }

    /**
     * Any two instances are equal because the query has no variables, and hashCode below returns
     * the class hash to match, so every instance acts as the same key in hash-based collections.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetHiddenListingsQuery::class

    override fun hashCode(): Int = GetHiddenListingsQuery::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<Data> = GetHiddenListingsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
                name = "data",
                type = com.belvelix.realtor.type.Query.type
            ).selections(GetHiddenListingsQuerySelections.__root)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Nothing to serialize! Yay!
    }

    /**
     * consumer is nullable, so callers must check it before reading hidden_properties, which is
     * itself a non-null list.
     */
    data class Data(
        val consumer: Consumer?
    ) : Query.Data

    data class Consumer(
        val hidden_properties: List<Hidden_property>
    )

    /**
     * Every field is nullable, so a hidden entry may lack its id, date, status or home;
     * created_date is typed as java.util.Date rather than a raw string.
     */
    data class Hidden_property(
        val property_id: String?,
        val created_date: Date?,
        val status: HiddenPropertyStatus?,
        val property_home: Property_home?
    )

    /**
     * __typename is selected next to the fragment spread and is non-null; propertyCellDetail holds
     * the fields the fragment reads from that same home object.
     */
    data class Property_home(
        val __typename: String,
        val propertyCellDetail: com.belvelix.realtor.fragment.PropertyCellDetail
    )
}
