package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE

@Suppress("NAME_SHADOWING")
class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {
  data class Photo2(
    val href: String?
  )

  data class Consumer_advertiser(
    val type: CONSUMER_ADVERTISER_TYPE?,
    val name: String?,
    val hours: String?,
    val address: Address1?
  )

  data class Consumer_advertiser1(
    val advertiser_id: String?,
    val office_id: String?,
    val agent_id: String?,
    val name: String?,
    val phone: String?,
    val type: CONSUMER_ADVERTISER_TYPE?,
    val href: String?,
    val photo: Photo2?,
    val show_realtor_logo: Boolean?,
    val hours: String?
  )

  data class Coordinate(
    val lat: Double?,
    val lon: Double?
  )

  data class Copyrightnotice(
    val text: String?
  )

  data class County(
    val fips_code: String?,
    val geo_statistics: Geo_statistics1?
  )

  companion object {
    val OPERATION_DOCUMENT: String
      get() = "query GetListingDetailQuery(${'$'}property_id: ID!, ${'$'}listing_id: ID, ${'$'}listing_type: String) { home(property_id: ${'$'}property_id, listing_id: ${'$'}listing_id, listing_type: ${'$'}listing_type) { rmn_listing_attribution property_id last_update_date last_price_change_date last_price_change_amount listing_id listing_key status href list_date mortgage { is_listing_price_eligible_for_fha is_dpa_eligible county_fha_loan_limit property_tax_rate rates_url estimate { loan_amount monthly_payment total_payment down_payment average_rate { rate loan_type { term } } monthly_payment_details { type amount display_name } } average_rates { loan_type { loan_id } rate } veteran_links { cost_calc_android cost_calc_edit_android vet_link_card_android vet_card_button_android more_menu_android } } hoa { fee } buyers { name href state_license photo(https: true) { href } office { fulfillment_id name email href phones { number type ext } photo(https: true) { href } } } description { baths_consolidated baths baths_min baths_max heating cooling beds beds_min beds_max fireplace garage garage_min garage_max pool sqft sqft_min sqft_max styles lot_sqft units stories type text year_built name } pet_policy { cats dogs } nearby_schools(radius: 5.0, limit_per_level: 3) { schools { __typename ...schoolFragment } } schools { schools { __typename ...schoolFragment } } products { products is_promoted_listing } list_price list_price_min list_price_max price_per_sqft community { advertisers { builder { fulfillment_id name } } property_id listing_id videos { href } details { category text } description { name text type } href builder { builder_id name href logo { href } } consumer_advertisers { type name hours address { line city postal_code state_code state country } } promotions { headline description href promotion_type } advertisers { type office { name hours address { line city postal_code state_code state country } phones { number type } out_of_community } broker { fulfillment_id name } builder { fulfillment_id name } } list_price_min community_location: location { community_address: address { line city postal_code state_code state country } community_neighborhoods: neighborhoods { name } } } community_promotions: promotions { headline description href promotion_type } community_videos: videos { href } community_advertisers: advertisers { community_advertisers_office: office { hours } } lead_attributes(caller: native_android) { market_type opcity_lead_attributes { flip_the_market_enabled cashback_enabled phones { number category } } ready_connect_mortgage { show_contact_a_lender show_veterans_united } lead_type show_lead_form disclaimer_text is_tcpa_message_enabled show_text_leads is_premium_ldp is_schedule_a_tour is_veterans_united_eligible } coming_soon_date flags { is_contingent is_new_construction is_pending is_foreclosure is_deal_available is_subdivision is_plan is_price_reduced is_new_listing is_coming_soon is_usda_eligible is_auction is_non_deeded is_fractionally_owned } suppression_flags provider_url { href } source { id copyrightnotice { text } disclaimer { text href } imagedisclaimer listing_id plan_id spec_id community_id name type feed_type days_on_mls source_provided_package_type agents { id agent_email agent_phone agent_name office_phone office_name type } } details { category text } open_houses { start_date(timezone: local) end_date(timezone: local) time_zone methods } tax_history { tax year assessment { building land total } } location { address { line city state_code postal_code state coordinate { lat lon } } city { geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } county { fips_code geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } street_view_url neighborhoods { name geo_statistics(group_by: property_type) { __typename ...geoStatisticsFragment } } } branding { type photo name phone slogan accent_color } consumer_advertisers { advertiser_id office_id agent_id name phone type href photo { href } show_realtor_logo hours } specials { description } advertisers { fulfillment_id name type email href state_license phones { number type ext trackable primary } builder { fulfillment_id name href logo } office { fulfillment_id name href photo(https: true) { href } email phones { number type ext trackable primary } address { city state_code } } broker { fulfillment_id name } photo(https: true) { href } rental_management { logo } } photo_count photos(https: true) { href type tags(version: v2) { label probability } } property_history { date event_name price price_change source_name listing { photos(https: true) { href type tags(version: v2) { label probability } } description { sqft } } } local { noise { score noise_categories { type text } } flood { fsid flood_factor_score flood_trend_paragraph firststreet_url fema_zone flood_insurance_text insurance_rates { provider_url } } } application_url last_sold_price last_sold_date estimates { current_values { source { type name } estimate isbest_homevalue } historical_values { source { type name } estimates { estimate date } } forecast_values { source { type name } estimates { estimate date } } } virtual_tours { href } home_tours { virtual_tours { href label category type } } matterport { videos { href } } terms { category text } monthly_fees { description display_amount } one_time_fees { description display_amount } units { list_price description { name beds beds_max beds_min baths baths_half baths_full_calc baths_partial_calc baths_min baths_max sqft } photos(https: true) { href type } availability { date available } } community_rental_floorplans { list_price availability { date } floorplan_id floorplan_description { name beds baths sqft text } photos { href } floorplan_units { availability { date } unit_description { name beds baths baths_half unit_number price sqft } } } building_permits_history { project_name permit_type_of_work permit_project_type_1 permit_project_type_2 permit_project_type_3 permit_effective_date permit_status } augmented_gallery { category detailedText { subCategory text } photoCount photos { href } } floorplans { cubicasa_floorplan { href type thumbnail_url } } } }  fragment schoolFragment on School { coordinate { lat lon } distance_in_miles district { id name } education_levels funding_type grades id name rating student_count }  fragment geoStatisticsFragment on GeoStatistics { housing_market { by_prop_type(type: \"home\") { attributes { median_listing_price median_sold_price median_days_on_market median_price_per_sqft } } } }"
  }
}
