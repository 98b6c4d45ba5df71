/*
 * Builds a NeighborhoodCardModel from a listing detail. It combines coordinates, rounded
 * neighborhood statistics from getGeoStatisticsAttributes, the property status, the price-hiding
 * flag, and the city, state code and first neighborhood name. The object keeps no state.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.shouldHidePriceDetails
import com.belvelix.ldplib.getGeoStatisticsAttributes
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.model.NeighborhoodCardModel
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import kotlin.math.roundToInt

object NeighborhoodCardModelMapper {
    fun toNeighborhoodCardModel(listingDetail: GetListingDetailQuery.Home): NeighborhoodCardModel {
        // A missing latitude or longitude becomes 0.0 on its own, so a listing with no coordinate
        // maps to (0.0, 0.0).
        val latLng = LatLong(
            listingDetail.location?.address?.coordinate?.lat ?: 0.0,
            listingDetail.location?.address?.coordinate?.lon ?: 0.0
        )

        val neighborhoodStats = listingDetail.getGeoStatisticsAttributes()
        // roundToInt rounds half up, so 212.5 becomes 213, and it throws on NaN. Missing
        // statistics become 0, the same as a real zero.
        val medianListingPricePerSquareFoot = neighborhoodStats?.median_price_per_sqft?.roundToInt() ?: 0
        val medianListingPrice = neighborhoodStats?.median_listing_price?.roundToInt() ?: 0
        val medianSalePrice = neighborhoodStats?.median_sold_price?.roundToInt() ?: 0
        val daysOnMarket = neighborhoodStats?.median_days_on_market?.roundToInt() ?: 0

        // The arguments are positional, so their order must match the constructor; daysOnMarket
        // comes before medianSalePrice.
        return NeighborhoodCardModel(
            listingDetail.shouldHidePriceDetails(),
            latLng,
            listingDetail.getPropertyStatus(),
            medianListingPricePerSquareFoot,
            medianListingPrice,
            daysOnMarket,
            medianSalePrice,
            listingDetail.location?.address?.city,
            listingDetail.location?.address?.state_code,
            listingDetail.location?.neighborhoods?.getOrNull(0)?.name
        )
    }
}
