/*
 * Holds one property record as an immutable tree of Kotlin data classes with no logic beyond the
 * generated equals, hashCode, toString, copy and componentN members. The root class links to each
 * nested class through a field, either directly or as a list, so a reader walks down from the
 * root, for example property_history to Listing to Photo1 to reach a past photo link. Only the two
 * property_id fields are non-null. Every other field and list may be null, so callers must handle
 * absent values at each level.
 */
package com.belvelix.realtor.fragment

import com.belvelix.realtor.type.BrandingType
import java.util.Date

/**
 * Equality compares every field, including lists and Date values. Two instances with the same
 * property_id but list_price 250000.0 and 249000.0 are therefore not equal. copy(list_price = ...)
 * returns a changed instance and leaves this one as it was, since all fields are val.
 */
data class PropertyCellDetail(
    val property_id: String,
    val listing_id: String?,
    val status: String?,
    val rmn_listing_attribution: Boolean?,
    val primary_photo: Primary_photo?,
    val photo_count: Int?,
    val photos: List<Photo>?,
    val location: Location?,
    val list_price: Double?,
    val list_date: Date?,
    val list_price_min: Double?,
    val list_price_max: Double?,
    val price_reduced_date: Date?,
    val price_reduced_amount: Double?,
    val last_sold_date: Date?,
    val last_sold_price: Double?,
    val href: String?,
    val products: Products?,
    val description: Description?,
    val open_houses: List<Open_house>?,
    val branding: List<Branding>?,
    val flags: Flags?,
    val lead_attributes: Lead_attributes?,
    val virtual_tours: List<Virtual_tour>?,
    val matterport: Boolean?,
    val advertisers: List<Advertiser>?,
    val source: Source?,
    val pet_policy: Pet_policy?,
    val property_history: List<Property_history>?,
    val search_promotions: List<Search_promotion>?,
    val has_specials: Boolean?,
    val estimate: Estimate?,
    val current_estimates: List<Current_estimate>?,
    val details: List<Detail>?,
    val community: Community?,
    val available_date_change_timestamp: Date?
) {
    /**
     * An advertiser may carry an office, a builder, both or neither, because each is nullable on
     * its own.
     */
    data class Advertiser(
        val fulfillment_id: String?,
        val name: String?,
        val type: String?,
        val office: Office?,
        val builder: Builder?
    )

    /**
     * Address sits under Location, and Coordinate sits under Address, so reaching a latitude from
     * the root takes three null-safe steps: location?.address?.coordinate?.lat.
     */
    data class Location(
        val county: County?,
        val neighborhoods: List<Neighborhood>?,
        val address: Address?,
        val street_view_url: String?
    )

    data class Address(
        val line: String?,
        val unit: String?,
        val street_number: String?,
        val street_name: String?,
        val street_suffix: String?,
        val city: String?,
        val postal_code: String?,
        val state_code: String?,
        val state: String?,
        val country: String?,
        val coordinate: Coordinate?
    )

    /**
     * The bath values mix types: baths and its min and max are Double, the two calculated bath
     * counts are Int, and baths_consolidated is a String, so comparing them needs a conversion.
     */
    data class Description(
        val baths: Double?,
        val baths_min: Double?,
        val baths_max: Double?,
        val baths_full_calc: Int?,
        val baths_partial_calc: Int?,
        val baths_consolidated: String?,
        val beds_min: Int?,
        val beds_max: Int?,
        val beds: Int?,
        val sqft: Double?,
        val lot_sqft: Double?,
        val type: String?,
        val sqft_min: Double?,
        val sqft_max: Double?
    )

    data class Estimate(
        val estimate: Int?
    )

    data class Pet_policy(
        val cats: Boolean?,
        val dogs: Boolean?,
        val dogs_small: Boolean?,
        val dogs_large: Boolean?
    )

    data class Neighborhood(
        val name: String?,
        val city: String?,
        val state_code: String?,
        val level: String?
    )

    data class Opcity_lead_attributes(
        val flip_the_market_enabled: Boolean?
    )

    data class Office(
        val name: String?
    )

    /**
     * Reached only through Property_history.listing, and its photos use Photo1 rather than Photo.
     */
    data class Listing(
        val photos: List<Photo1>?
    )

    data class Source(
        val type: String?,
        val plan_id: String?,
        val spec_id: String?,
        val listing_id: String?,
        val community_id: Int?,
        val id: String?,
        val name: String?,
        val disclaimer: Disclaimer?,
        val feed_type: String?,
        val agents: List<Agent>?
    )

    data class County(
        val name: String?,
        val fips_code: String?
    )

    data class Coordinate(
        val lat: Double?,
        val lon: Double?
    )

    data class Builder(
        val name: String?
    )

    /**
     * Unlike the other nested classes, Community requires property_id, so passing a null
     * identifier does not compile; only its promotions may be absent.
     */
    data class Community(
        val property_id: String,
        val promotions: List<Promotion>?
    )

    data class Flags(
        val is_contingent: Boolean?,
        val is_new_construction: Boolean?,
        val is_subdivision: Boolean?,
        val is_pending: Boolean?,
        val is_foreclosure: Boolean?,
        val is_deal_available: Boolean?,
        val is_plan: Boolean?,
        val is_price_reduced: Boolean?,
        val is_new_listing: Boolean?,
        val is_coming_soon: Boolean?,
        val has_new_availability: Boolean?,
        val is_auction: Boolean?,
        val is_non_deeded: Boolean?,
        val is_fractionally_owned: Boolean?
    )

    data class Disclaimer(
        val text: String?
    )

    /**
     * time_zone and dst are stored next to the two Date values, and this class does not apply them
     * to those dates.
     */
    data class Open_house(
        val start_date: Date?,
        val end_date: Date?,
        val time_zone: String?,
        val dst: Boolean?
    )

    /**
     * type uses the imported BrandingType rather than a String.
     */
    data class Branding(
        val type: BrandingType?,
        val photo: String?,
        val name: String?
    )

    data class Promotion(
        val headline: String?,
        val description: String?,
        val href: String?,
        val promotion_type: String?
    )

    data class Search_promotion(
        val asset_id: String?
    )

    data class Detail(
        val text: List<String>?,
        val category: String?
    )

    /**
     * current_estimates is a list, so several entries can exist side by side, and nothing here
     * limits how many of them set isbest_homevalue.
     */
    data class Current_estimate(
        val estimate: Int?,
        val isbest_homevalue: Boolean?
    )

    data class Products(
        val products: List<String>?
    )

    data class Agent(
        val agent_name: String?
    )

    data class Property_history(
        val listing: Listing?
    )

    /**
     * Photo1, Photo, Primary_photo and Virtual_tour each hold only an href. Because they are
     * distinct classes, instances of different ones never compare equal, even with the same href.
     */
    data class Photo1(
        val href: String?
    )

    data class Photo(
        val href: String?
    )

    data class Primary_photo(
        val href: String?
    )

    /**
     * Opcity_lead_attributes is used only here, nested under lead_attributes.
     */
    data class Lead_attributes(
        val market_type: String?,
        val opcity_lead_attributes: Opcity_lead_attributes?,
        val show_contact_an_agent: Boolean?,
        val is_tcpa_message_enabled: Boolean?,
        val is_premium_ldp: Boolean?
    )

    data class Virtual_tour(
        val href: String?
    )
}
