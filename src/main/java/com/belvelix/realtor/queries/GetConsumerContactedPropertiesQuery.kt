/*
 * Defines a GraphQL query that takes no variables and fetches the consumer's contacted properties,
 * each with its property ID, contact dates and home details. The home details are selected through
 * the PropertyCellDetail fragment. id(), name() and document() give the operation's identity and
 * text. adapter() turns the response JSON into the nested Data, Consumer, Contacted_property and
 * Property_home classes. rootField() describes the same selection tree, starting from a root field
 * named "data".
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor.queries.adapter.GetConsumerContactedPropertiesQuery_ResponseAdapter
import com.belvelix.realtor.queries.selections.GetConsumerContactedPropertiesQuerySelections
import java.util.Date

class GetConsumerContactedPropertiesQuery : Query<GetConsumerContactedPropertiesQuery.Data> {
    /**
     * Equality depends only on the class, because the query has no variables and every instance
     * stands for the same request; hashCode follows the same rule so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == GetConsumerContactedPropertiesQuery::class

    override fun hashCode(): Int = GetConsumerContactedPropertiesQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Nothing is written because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
    }

    /**
     * The generated Data adapter is wrapped with obj() so it reads the response's JSON object into
     * Data.
     */
    override fun adapter(): Adapter<Data> = GetConsumerContactedPropertiesQuery_ResponseAdapter.Data.obj()

    /**
     * The selections must match OPERATION_DOCUMENT, since both describe the same fields under the
     * schema's Query type.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = com.belvelix.realtor.type.Query.type)
            .selections(GetConsumerContactedPropertiesQuerySelections.__root)
            .build()

    /**
     * consumer is nullable, so callers must handle a response with no consumer.
     */
    data class Data(
        val consumer: Consumer?,
    ) : Query.Data

    data class Consumer(
        val contacted_properties: List<Contacted_property>,
    )

    /**
     * contacted_dates maps to java.util.Date, which is not a built-in GraphQL scalar, so reading
     * it depends on the adapters supplied in CustomScalarAdapters.
     */
    data class Contacted_property(
        val property_id: String,
        val contacted_dates: List<Date>,
        val property_home: Property_home?,
    )

    /**
     * The document aliases the server's home field to property_home. __typename is selected
     * alongside the fragment spread on SearchHome, and the fragment's fields are kept in
     * propertyCellDetail.
     */
    data class Property_home(
        val __typename: String,
        val propertyCellDetail: PropertyCellDetail,
    )

    companion object {
        /**
         * id() returns this value to identify the operation.
         */
        const val OPERATION_ID: String =
            "4f29aa7c9f3103f0625b32add35ad8a09c0786d8b2e8c3094a7cd28ea343eca1"

        const val OPERATION_NAME: String = "getConsumerContactedProperties"

        /**
         * The fragment definition follows the query in the same string because the spread
         * ...PropertyCellDetail must be defined in the document that is sent.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query getConsumerContactedProperties { consumer { contacted_properties { property_id contacted_dates property_home: home { __typename ...PropertyCellDetail } } } }  fragment PropertyCellDetail on SearchHome { property_id listing_id status rmn_listing_attribution primary_photo(https: true) { href } photo_count photos { href } location { county { name fips_code } neighborhoods { name city state_code level } address { line unit street_number street_name street_suffix city postal_code state_code state country coordinate { lat lon } } street_view_url } list_price list_date list_price_min list_price_max price_reduced_date price_reduced_amount last_sold_date last_sold_price href products { products } description { baths baths_min baths_max baths_full_calc baths_partial_calc baths_consolidated beds_min beds_max beds sqft lot_sqft type sqft_min sqft_max } open_houses { start_date end_date time_zone dst } branding { type photo name } flags { is_contingent is_new_construction is_subdivision is_pending is_foreclosure is_deal_available is_plan is_price_reduced is_new_listing is_coming_soon has_new_availability is_auction is_non_deeded is_fractionally_owned } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled } show_contact_an_agent is_tcpa_message_enabled is_premium_ldp } virtual_tours { href } matterport advertisers { fulfillment_id name type office { name } builder { name } } source { type plan_id spec_id listing_id community_id id name disclaimer { text } feed_type agents { agent_name } } pet_policy { cats dogs dogs_small dogs_large } property_history { listing { photos(limit: 1) { href } } } search_promotions { asset_id } has_specials estimate { estimate } current_estimates { estimate isbest_homevalue } details { text category } community { property_id promotions { headline description href promotion_type } } available_date_change_timestamp }"
    }
}
