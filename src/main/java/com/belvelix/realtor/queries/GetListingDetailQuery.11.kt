package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import java.util.Date

/**
 * property_id and listing_id are kept as private properties rather than plain constructor
 * parameters. The suppression silences the inspection that would suggest turning them into locals.
 */
@Suppress("FieldCanBeLocal")
class GetListingDetailQuery(
    private val property_id: String,
    private val listing_id: String?
) : Query<GetListingDetailQuery.Data> {
    /**
     * property_id is the only non-null field, so any other value may be absent. List fields can be
     * null and can also hold null entries. coming_soon_date stays a String while the other dates
     * are Date, and suppression_flags has no fixed type.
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
        val buyers: List<Buyer?>?,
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
        val community_promotions: List<Community_promotion?>?,
        val community_videos: List<Community_video?>?,
        val community_advertisers: List<Community_advertiser?>?,
        val lead_attributes: Lead_attributes?,
        val coming_soon_date: String?,
        val flags: Flags?,
        val suppression_flags: kotlin.Any?,
        val provider_url: Provider_url?,
        val source: Source?,
        val details: List<Detail1?>?,
        val open_houses: List<Open_house?>?,
        val tax_history: List<Tax_history?>?,
        val location: Location?,
        val branding: List<Branding?>?,
        val consumer_advertisers: List<Consumer_advertiser1?>?,
        val specials: List<Special?>?,
        val advertisers: List<Advertiser1?>?,
        val photo_count: Int?,
        val photos: List<Photo5?>?,
        val property_history: List<Property_history?>?,
        val local: Local?,
        val application_url: String?,
        val last_sold_price: Double?,
        val last_sold_date: Date?,
        val estimates: Estimates?,
        val virtual_tours: List<Virtual_tour?>?,
        val home_tours: Home_tours?,
        val matterport: Matterport?,
        val terms: List<Term?>?,
        val monthly_fees: Monthly_fees?,
        val one_time_fees: List<One_time_fee?>?,
        val units: List<Unit?>?,
        val community_rental_floorplans: List<Community_rental_floorplan?>?,
        val building_permits_history: List<Building_permits_history?>?,
        val augmented_gallery: List<Augmented_gallery?>?,
        val floorplans: Floorplans?
    )
    /**
     * A data class, so two videos are equal when their href values match, including when both are
     * null.
     */
    data class Community_video(
        val href: String?
    )
    /**
     * description may be null, so callers need a fallback before showing it.
     */
    data class Special(
        val description: String?
    )
}
