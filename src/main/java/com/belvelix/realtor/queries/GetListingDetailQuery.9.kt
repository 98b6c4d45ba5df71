package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.fragment.GeoStatisticsFragment

class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {
    /**
     * fema_zone and each zone inside it may be null; check both.
     */
    data class Flood(
        val fsid: String?,
        val flood_factor_score: Int?,
        val flood_trend_paragraph: String?,
        val firststreet_url: String?,
        val fema_zone: List<String?>?,
        val flood_insurance_text: String?,
        val insurance_rates: List<Insurance_rate?>?
    )

    data class Floorplan_description(
        val name: String?,
        val beds: Int?,
        val baths: Double?,
        val sqft: Double?,
        val text: String?
    )

    data class Floorplan_unit(
        val availability: Availability2?,
        val unit_description: Unit_description?,
    )

    data class Floorplans(
        val cubicasa_floorplan: List<Cubicasa_floorplan?>?,
    )

    data class Forecast_value(
        val source: Source3?,
        val estimates: List<Estimate2?>?
    )

    /**
     * __typename is non-null, unlike the other wrappers' fields; the data sits in
     * geoStatisticsFragment.
     */
    data class Geo_statistics(
        val __typename: String,
        val geoStatisticsFragment: GeoStatisticsFragment
    )

    /**
     * Same fields as Geo_statistics but a distinct type, so instances of the two never compare
     * equal.
     */
    data class Geo_statistics1(
        val __typename: String,
        val geoStatisticsFragment: GeoStatisticsFragment
    )

    data class Geo_statistics2(
        val __typename: String,
        val geoStatisticsFragment: GeoStatisticsFragment
    )
}
