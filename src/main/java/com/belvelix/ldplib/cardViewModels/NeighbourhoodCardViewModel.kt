/*
 * Builds the neighbourhood card's state from either of two listing sources and decides whether the
 * card should be shown. createFromHome reads coordinates and the first neighbourhood's median
 * housing-market figures from a query result. createFromListingDetail yields an unpopulated card
 * with zeroed medians. isDisplayable combines the populated flag with the medians, and equals,
 * hashCode and toString cover all eleven constructor properties by hand.
 */
package com.belvelix.ldplib.cardViewModels

import com.belvelix.ldplib.isHomeRental
import com.belvelix.ldplib.toPropertyStatus
import com.belvelix.realtor.GetListingDetailQuery
import com.belvelix.realtor_core.javalib.model.ListingDetail
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.ZERO_LAT_LONG_COORDINATES
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import kotlin.math.roundToInt

/**
 * A zero median means the figure was absent, since both factories put 0 wherever data is missing.
 */
class NeighbourhoodCardViewModel(
    var isPopulated: Boolean,
    val isRental: Boolean,
    val latLong: LatLong,
    val propertyStatus: PropertyStatus?,
    var medianPricePerSqft: Int,
    var medianListingPrice: Int,
    var medianDaysOnMarket: Int,
    val medianSalePrice: Int,
    val city: String?,
    val state: String?,
    var neighborhoodName: String?
) {

    /**
     * Rentals are never displayable. A populated card needs nonzero listing price, price per
     * square foot and days on market; medianSalePrice is not checked. For example, a populated
     * card with medianDaysOnMarket 0 returns false. An unpopulated card returns true despite its
     * zeroed medians.
     */
    val isDisplayable: Boolean get() {
        return when {
            isRental -> false
            isPopulated -> {
                !(medianListingPrice == 0 || medianPricePerSqft == 0 || medianDaysOnMarket == 0)
            }
            else -> true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeighbourhoodCardViewModel) return false

        if (isPopulated != other.isPopulated) return false
        if (isRental != other.isRental) return false
        if (latLong != other.latLong) return false
        if (propertyStatus != other.propertyStatus) return false
        if (medianPricePerSqft != other.medianPricePerSqft) return false
        if (medianListingPrice != other.medianListingPrice) return false
        if (medianDaysOnMarket != other.medianDaysOnMarket) return false
        if (medianSalePrice != other.medianSalePrice) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (neighborhoodName != other.neighborhoodName) return false

        return true
    }

    /**
     * Combines the same fields equals compares, multiplying by 31 at each step, so equal objects
     * hash equally; several fields are vars, so changing one after the object is stored in a
     * hash-based collection changes its hash.
     */
    override fun hashCode(): Int {
        var result = if (isPopulated) 1 else 0
        result = 31 * result + (if (isRental) 1 else 0)
        result = 31 * result + latLong.hashCode()
        result = 31 * result + (propertyStatus?.hashCode() ?: 0)
        result = 31 * result + medianPricePerSqft
        result = 31 * result + medianListingPrice
        result = 31 * result + medianDaysOnMarket
        result = 31 * result + medianSalePrice
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (neighborhoodName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NeighbourhoodCardViewModel(isPopulated=" + isPopulated + ", isRental=" + isRental +
            ", latLong=" + latLong + ", propertyStatus=" + propertyStatus +
            ", medianPricePerSqft=" + medianPricePerSqft + ", medianListingPrice=" + medianListingPrice +
            ", medianDaysOnMarket=" + medianDaysOnMarket + ", medianSalePrice=" + medianSalePrice +
            ", city=" + city + ", state=" + state + ", neighborhoodName=" + neighborhoodName + ")"
    }

    companion object {
        fun createFromHome(listingDetail: GetListingDetailQuery.Home): NeighbourhoodCardViewModel {
            val latDouble = listingDetail.location()?.address()?.coordinate()?.lat()
            val lngDouble = listingDetail.location()?.address()?.coordinate()?.lon()
            // Each missing coordinate component falls back to ZERO_LAT_LONG_COORDINATES on its
            // own, so a missing latitude with a present longitude still yields a LatLong.
            val latLong = LatLong(latDouble ?: ZERO_LAT_LONG_COORDINATES, lngDouble ?: ZERO_LAT_LONG_COORDINATES)

            // Only the first neighbourhood is read; an absent or empty list leaves housingMarket
            // null and every median below null.
            val housingMarket = listingDetail.location()?.neighborhoods()?.getOrNull(0)?.geo_statistics()?.housing_market()

            // roundToInt rounds to the nearest integer with halves going up, so 212.5 becomes 213;
            // a null figure stays null and becomes 0 in the constructor call.
            val pricePerSqft = housingMarket?.median_price_per_sqft()?.roundToInt()
            val listingPrice = housingMarket?.median_listing_price()?.roundToInt()
            val salePrice = housingMarket?.median_sold_price()?.roundToInt()
            val daysOnMarket = housingMarket?.median_days_on_market()?.roundToInt()

            return NeighbourhoodCardViewModel(
                isPopulated = true,
                isRental = listingDetail.isHomeRental(),
                latLong = latLong,
                propertyStatus = listingDetail.toPropertyStatus(),
                medianPricePerSqft = pricePerSqft ?: 0,
                medianListingPrice = listingPrice ?: 0,
                medianSalePrice = salePrice ?: 0,
                medianDaysOnMarket = daysOnMarket ?: 0,
                city = listingDetail.location()?.address()?.city(),
                state = listingDetail.location()?.address()?.state_code(),
                neighborhoodName = listingDetail.location()?.neighborhoods()?.getOrNull(0)?.name()
            )
        }

        fun createFromListingDetail(listingDetail: ListingDetail): NeighbourhoodCardViewModel {
            // Starts unpopulated with every median at 0 and a fixed placeholder string instead of
            // a real neighbourhood name; isPopulated, three of the medians and neighborhoodName
            // are vars, so they can be reassigned afterwards.
            return NeighbourhoodCardViewModel(
                isPopulated = false,
                isRental = listingDetail.isRental,
                latLong = listingDetail.latLong,
                propertyStatus = listingDetail.propertyStatus,
                medianPricePerSqft = 0,
                medianListingPrice = 0,
                medianSalePrice = 0,
                medianDaysOnMarket = 0,
                city = listingDetail.city,
                state = listingDetail.stateCode,
                neighborhoodName = "Needs to be set by Mapi Trend"
            )
        }
    }
}
