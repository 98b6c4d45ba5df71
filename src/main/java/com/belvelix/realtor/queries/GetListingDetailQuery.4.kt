package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query

class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {

  data class Photo8(
    val href: String?
  )

  data class Community_address(
    val line: String?,
    val city: String?,
    val postal_code: String?,
    val state_code: String?,
    val state: String?,
    val country: String?
  )

  data class Community_advertiser(
    val community_advertisers_office: Community_advertisers_office?
  )

  /**
   * hours is typed Any?, so its shape is not fixed here; check its runtime type before reading it.
   */
  data class Community_advertisers_office(
    val hours: Any?
  )

  data class Community_location(
    val community_address: Community_address?,
    val community_neighborhoods: List<Community_neighborhood>?
  )

  data class Community_neighborhood(
    val name: String?
  )

  data class Community_promotion(
    val headline: String?,
    val description: String?,
    val href: String?,
    val promotion_type: String?
  )

  /**
   * Every field here may be null, lists included, so treat a missing price, photos or units as
   * absent, not as zero or empty.
   */
  data class Community_rental_floorplan(
    val list_price: Double?,
    val availability: Availability1?,
    val floorplan_id: String?,
    val floorplan_description: Floorplan_description?,
    val photos: List<Photo8>?,
    val floorplan_units: List<Floorplan_unit>?
  )

  data class Community_video(
    val href: String?
  )
}
