/*
 * Defines one GraphQL mutation for the Apollo Kotlin runtime, together with the typed tree its
 * response is read into. The three constructor values are written out as operation variables by
 * serializeVariables through the variables adapter. The server's reply is parsed by the Data
 * adapter into the nested data classes below, whose shapes follow the selection set in
 * OPERATION_DOCUMENT field for field. The includeYMAL variable drives an @include directive on
 * you_might_also_like, so GraphQL leaves that field out of the reply when the flag is false.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SubmitLeadYMALMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SubmitLeadYMALMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SubmitLeadYMALMutationSelections
import com.belvelix.realtor.type.BrandingType
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE
import com.belvelix.realtor.type.LeadSubmissionInput
import com.belvelix.realtor.type.YMALInput
import java.util.Date

/**
 * The nullability of each property follows the variable declarations in the document:
 * $leadSubmissionInput has no "!" and is nullable here, while $ymalInput and $includeYMAL are "!"
 * and non-null. Being a data class, two instances with equal inputs compare equal.
 */
data class SubmitLeadYMALMutation(
        val leadSubmissionInput: LeadSubmissionInput?,
        val ymalInput: YMALInput,
        val includeYMAL: Boolean
) : Mutation<SubmitLeadYMALMutation.Data> {

    /**
     * Any edit to the selection set in OPERATION_DOCUMENT must be matched in the Data classes, the
     * response adapter and the selections object, because each of them walks the same field tree.
     */
    companion object {
        /**
         * The GraphQL operation ID for this mutation.
         */
        const val OPERATION_ID: String = "4636d7f869e906c431c2fc770c66fdb394c4a2aea133a88c5b871d7e1ded9ed1"

        /**
         * The GraphQL operation document for this mutation.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation submitLeadYMAL(${'$'}leadSubmissionInput: LeadSubmissionInput, ${'$'}ymalInput: YMALInput!, ${'$'}includeYMAL: Boolean!) { submit_lead(input: ${'$'}leadSubmissionInput) { lead { id } lead_value { initial_revenue_lead revenue_lead } you_might_also_like(input: ${'$'}ymalInput) @include(if: ${'$'}includeYMAL) { results { property_id listing_id plan_id source { id type plan_id spec_id community_id listing_id feed_type } community { property_id builder { builder_id name } } primary_photo { description href tags { label probability } type } photos { href } photo_count virtual_tours { href } matterport open_houses { start_date end_date description time_zone dst href methods } tags permalink list_price list_price_min list_price_max last_sold_price estimate { estimate } status last_sold_date location { address { state_code line city postal_code } street_view_url neighborhoods { name city level geo_statistics { housing_market { median_price_per_sqft median_sold_price median_listing_price median_days_on_market } } } } description { name beds beds_min beds_max baths baths_full_calc baths_partial_calc baths_min baths_max sqft sqft_min sqft_max lot_sqft type } consumer_advertisers { advertiser_id type name phone } advertisers { type name fulfillment_id phones { number type primary ext } email office { fulfillment_id name href photo(https: true) { href } email phones { number type ext } } broker { fulfillment_id name } } branding { type photo name phone slogan accent_color link } products { products } property_history { date event_name price source_name } flags { is_plan is_contingent is_pending is_new_listing is_price_reduced is_new_construction is_foreclosure is_coming_soon is_subdivision is_deal_available is_auction is_non_deeded is_fractionally_owned } lead_attributes { ready_connect_mortgage { show_contact_a_lender show_veterans_united } show_contact_an_agent lead_type show_lead_form market_type opcity_lead_attributes { cashback_enabled local_phone phones { number } flip_the_market_enabled } } } } } }"

        /**
         * The GraphQL operation name for this mutation.
         */
        const val OPERATION_NAME: String = "submitLeadYMAL"
    }

    /**
     * Returns the fixed OPERATION_ID string, which Apollo uses when an operation is identified by
     * id rather than by its full text.
     */
    override fun id(): String = OPERATION_ID

    /**
     * OPERATION_DOCUMENT is a getter, so the string is rebuilt on each call; each ${'$'} yields a
     * literal dollar sign, so ${'$'}ymalInput becomes $ymalInput instead of a Kotlin template.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this whole object to the variables adapter, which reads the three properties;
     * customScalarAdapters carries the converters for any custom scalar types inside the input
     * objects.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
            SubmitLeadYMALMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * obj() wraps the Data adapter so that it reads the response as one JSON object.
     */
    override fun adapter(): Adapter<Data> = SubmitLeadYMALMutation_ResponseAdapter.Data.obj()

    /**
     * Uses the fully qualified type.Mutation schema type, because the bare name Mutation in this
     * file refers to the imported Apollo interface; the root is named "data" and carries the
     * top-level selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
            .selections(SubmitLeadYMALMutationSelections.__root)
            .build()

    /**
     * Root of the parsed response; submit_lead is nullable, so callers must handle a missing
     * result.
     */
    data class Data(
        val submit_lead: Submit_lead?
    ) : Mutation.Data

    /**
     * you_might_also_like stays null whenever the field is absent from the reply, which is the
     * case when includeYMAL is false; lead_value is marked deprecated.
     */
    data class Submit_lead(
        val lead: Lead?,
        @Deprecated(message = "Deprecated field")
        val lead_value: Lead_value?,
        val you_might_also_like: You_might_also_like?
    )

    /**
     * id is the only non-null field in this branch of the response.
     */
    data class Lead(
        val id: String
    )

    data class Lead_value(
        @Deprecated(message = "Deprecated field")
        val initial_revenue_lead: Double?,
        @Deprecated(message = "Deprecated field")
        val revenue_lead: Double?
    )

    /**
     * results is a nullable list, so an absent list and an empty list are two distinct cases.
     */
    data class You_might_also_like(
        val results: List<Result>?
    )

    /**
     * property_id is the only non-null field. last_sold_date is a java.util.Date, which is not a
     * built-in GraphQL type, so it passes through a custom scalar adapter. branding is a list
     * despite its singular name.
     */
    data class Result(
        val property_id: String,
        val listing_id: String?,
        val plan_id: String?,
        val source: Source?,
        val community: Community?,
        val primary_photo: Primary_photo?,
        val photos: List<Photo>?,
        val photo_count: Int?,
        val virtual_tours: List<Virtual_tour>?,
        val matterport: Boolean?,
        val open_houses: List<Open_house>?,
        val tags: List<String>?,
        val permalink: String?,
        val list_price: Double?,
        val list_price_min: Double?,
        val list_price_max: Double?,
        val last_sold_price: Double?,
        val estimate: Estimate?,
        val status: String?,
        val last_sold_date: Date?,
        val location: Location?,
        val description: Description?,
        val consumer_advertisers: List<Consumer_advertiser>?,
        val advertisers: List<Advertiser>?,
        val branding: List<Branding>?,
        val products: Products?,
        val property_history: List<Property_history>?,
        val flags: Flags?,
        val lead_attributes: Lead_attributes?
    )

    /**
     * community_id is an Int, while every other id here is a String.
     */
    data class Source(
        val id: String?,
        val type: String?,
        val plan_id: String?,
        val spec_id: String?,
        val community_id: Int?,
        val listing_id: String?,
        val feed_type: String?
    )

    /**
     * Unlike the other objects, property_id is non-null here, as it is in Result.
     */
    data class Community(
        val property_id: String,
        val builder: Builder?
    )

    data class Builder(
        val builder_id: String?,
        val name: String?
    )

    data class Primary_photo(
        val description: String?,
        val href: String?,
        val tags: List<Tag>?,
        val type: String?
    )

    /**
     * label and probability pair each detected photo tag with a score as a Double.
     */
    data class Tag(
        val label: String?,
        val probability: Double?
    )

    /**
     * Photo, Photo1, Phone1 and Phone2 are separate classes even where their fields match, because
     * each one mirrors a different place in the selection set.
     */
    data class Photo(
        val href: String?
    )

    data class Virtual_tour(
        val href: String?
    )

    /**
     * start_date and end_date use the same Date scalar as last_sold_date; time_zone and dst come
     * back alongside them.
     */
    data class Open_house(
        val start_date: Date?,
        val end_date: Date?,
        val description: String?,
        val time_zone: String?,
        val dst: Boolean?,
        val href: String?,
        val methods: List<String>?
    )

    /**
     * The estimate is an Int, while the list and sold prices in Result are Doubles.
     */
    data class Estimate(
        val estimate: Int?
    )

    data class Location(
        val address: Address?,
        val street_view_url: String?,
        val neighborhoods: List<Neighborhood>?
    )

    data class Address(
        val state_code: String?,
        val line: String?,
        val city: String?,
        val postal_code: String?
    )

    data class Neighborhood(
        val name: String?,
        val city: String?,
        val level: String?,
        val geo_statistics: Geo_statistics?
    )

    data class Geo_statistics(
        val housing_market: Housing_market?
    )

    /**
     * All four medians are Doubles, median_days_on_market included.
     */
    data class Housing_market(
        val median_price_per_sqft: Double?,
        val median_sold_price: Double?,
        val median_listing_price: Double?,
        val median_days_on_market: Double?
    )

    /**
     * baths, baths_min and baths_max are Doubles, while baths_full_calc and baths_partial_calc are
     * Ints; the _min and _max pairs sit beside the single values.
     */
    data class Description(
        val name: String?,
        val beds: Int?,
        val beds_min: Int?,
        val beds_max: Int?,
        val baths: Double?,
        val baths_full_calc: Int?,
        val baths_partial_calc: Int?,
        val baths_min: Double?,
        val baths_max: Double?,
        val sqft: Double?,
        val sqft_min: Double?,
        val sqft_max: Double?,
        val lot_sqft: Double?,
        val type: String?
    )

    /**
     * type is read into the CONSUMER_ADVERTISER_TYPE schema enum, not a String.
     */
    data class Consumer_advertiser(
        val advertiser_id: String?,
        val type: CONSUMER_ADVERTISER_TYPE?,
        val name: String?,
        val phone: String?
    )

    /**
     * Advertiser phones use Phone, which selects primary; office phones use Phone1, which does
     * not.
     */
    data class Advertiser(
        val type: String?,
        val name: String?,
        val fulfillment_id: String?,
        val phones: List<Phone>?,
        val email: String?,
        val office: Office?,
        val broker: Broker?
    )

    data class Phone(
        val number: String?,
        val type: String?,
        val primary: Boolean?,
        val ext: String?
    )

    data class Office(
        val fulfillment_id: String?,
        val name: String?,
        val href: String?,
        val photo: Photo1?,
        val email: String?,
        val phones: List<Phone1>?
    )

    /**
     * Holds the office photo that the document selects with the https: true argument.
     */
    data class Photo1(
        val href: String?
    )

    data class Phone1(
        val number: String?,
        val type: String?,
        val ext: String?
    )

    data class Broker(
        val fulfillment_id: String?,
        val name: String?
    )

    /**
     * type uses the BrandingType enum; every other field, accent_color included, is a plain
     * String.
     */
    data class Branding(
        val type: BrandingType?,
        val photo: String?,
        val name: String?,
        val phone: String?,
        val slogan: String?,
        val accent_color: String?,
        val link: String?
    )

    /**
     * Wraps a nested products list that matches the products { products } selection.
     */
    data class Products(
        val products: List<String>?
    )

    /**
     * All four fields are deprecated, so reading them raises compiler warnings.
     */
    data class Property_history(
        @Deprecated(message = "Deprecated field")
        val date: Date?,
        @Deprecated(message = "Deprecated field")
        val event_name: String?,
        @Deprecated(message = "Deprecated field")
        val price: Double?,
        @Deprecated(message = "Deprecated field")
        val source_name: String?
    )

    /**
     * Each flag is a nullable Boolean, so a null flag is a separate case from false.
     */
    data class Flags(
        val is_plan: Boolean?,
        val is_contingent: Boolean?,
        val is_pending: Boolean?,
        val is_new_listing: Boolean?,
        val is_price_reduced: Boolean?,
        val is_new_construction: Boolean?,
        val is_foreclosure: Boolean?,
        val is_coming_soon: Boolean?,
        val is_subdivision: Boolean?,
        val is_deal_available: Boolean?,
        val is_auction: Boolean?,
        val is_non_deeded: Boolean?,
        val is_fractionally_owned: Boolean?
    )

    /**
     * The mortgage and opcity groups are nested objects that may each be null on their own.
     */
    data class Lead_attributes(
        val ready_connect_mortgage: Ready_connect_mortgage?,
        val show_contact_an_agent: Boolean?,
        val lead_type: String?,
        val show_lead_form: Boolean?,
        val market_type: String?,
        val opcity_lead_attributes: Opcity_lead_attributes?
    )

    data class Ready_connect_mortgage(
        val show_contact_a_lender: Boolean?,
        val show_veterans_united: Boolean?
    )

    /**
     * phones uses Phone2, which selects only number, unlike the other phone types.
     */
    data class Opcity_lead_attributes(
        val cashback_enabled: Boolean?,
        val local_phone: String?,
        val phones: List<Phone2>?,
        val flip_the_market_enabled: Boolean?
    )

    data class Phone2(
        val number: String?
    )
}
