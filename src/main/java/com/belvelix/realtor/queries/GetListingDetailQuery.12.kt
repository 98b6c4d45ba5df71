package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * As a data class, two queries with the same property_id and listing_id compare equal; listing_id
 * may be null, while property_id must always be given.
 */
data class GetListingDetailQuery(
    val property_id: String,
    val listing_id: String?
) : Query<GetListingDetailQuery.Data> {

    /**
     * Only property_id is non-null; every other field may be absent, so each read must handle
     * null. suppression_flags is typed Any? and needs a runtime type check before use. Date fields
     * are java.util.Date, except coming_soon_date, which stays a String.
     */
    data class Home(
        val rmn_listing_attribution: Boolean?,
        val property_id: String,
        val last_update_date: Date?,
        val last_price_change_date: Date?,
        val last_price_change_amount: Double?,
        val listing_id: String?,
        val listing_key: String?,
        val status: String?,
        val href: String?,
        val list_date: Date?,
        val mortgage: Mortgage?,
        val hoa: Hoa?,
        val buyers: List<Buyer>?,
        val description: Description?,
        val pet_policy: Pet_policy?,
        val nearby_schools: Nearby_schools?,
        val schools: Schools?,
        val products: Products?,
        val list_price: Double?,
        val list_price_min: Double?,
        val list_price_max: Double?,
        val price_per_sqft: Double?,
        val community: Community?,
        val community_promotions: List<Community_promotion>?,
        val community_videos: List<Community_video>?,
        val community_advertisers: List<Community_advertiser>?,
        val lead_attributes: Lead_attributes?,
        val coming_soon_date: String?,
        val flags: Flags?,
        val suppression_flags: Any?,
        val provider_url: Provider_url?,
        val source: Source?,
        val details: List<Detail1>?,
        val open_houses: List<Open_house>?,
        val tax_history: List<Tax_history>?,
        val location: Location?,
        val branding: List<Branding>?,
        val consumer_advertisers: List<Consumer_advertiser1>?,
        val specials: List<Special>?,
        val advertisers: List<Advertiser1>?,
        val photo_count: Int?,
        val photos: List<Photo5>?,
        val property_history: List<Property_history>?,
        val local: Local?,
        val application_url: String?,
        val last_sold_price: Double?,
        val last_sold_date: Date?,
        val estimates: Estimates?,
        val virtual_tours: List<Virtual_tour>?,
        val home_tours: Home_tours?,
        val matterport: Matterport?,
        val terms: List<Term>?,
        val monthly_fees: Monthly_fees?,
        val one_time_fees: List<One_time_fee>?,
        val units: List<Unit>?,
        val community_rental_floorplans: List<Community_rental_floorplan>?,
        val building_permits_history: List<Building_permits_history>?,
        val augmented_gallery: List<Augmented_gallery>?,
        val floorplans: Floorplans?
    )

    /**
     * Photo6 and Description2 are distinct from the Photo5 and Description types on Home.
     */
    data class Listing(
        val photos: List<Photo6>?,
        val description: Description2?
    )

    data class Lead_attributes(
        val market_type: String?,
        val opcity_lead_attributes: Opcity_lead_attributes?,
        val ready_connect_mortgage: Ready_connect_mortgage?,
        val lead_type: String?,
        val show_lead_form: Boolean?,
        val disclaimer_text: String?,
        val is_tcpa_message_enabled: Boolean?,
        val show_text_leads: Boolean?,
        val is_premium_ldp: Boolean?,
        val is_schedule_a_tour: Boolean?,
        val is_veterans_united_eligible: Boolean?
    )

    /**
     * Virtual_tour1 is a separate type from the Virtual_tour used by Home.virtual_tours, so values
     * from the two lists are not interchangeable.
     */
    data class Home_tours(
        val virtual_tours: List<Virtual_tour1>?
    )

    data class Insurance_rate(
        val provider_url: String?
    )
}
