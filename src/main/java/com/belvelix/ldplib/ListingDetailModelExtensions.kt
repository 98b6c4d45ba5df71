package com.belvelix.ldplib

import com.belvelix.realtor.rdc_feature_flags.domain.models.PropertyStatus

/**
 * The status the red lead button's configuration is looked up by, read as the listing detail
 * presenter reads it: new homes, rentals, for sale, then not for sale or off market as sellers.
 */
fun ListingDetailModel.toPropertyStatus(): PropertyStatus = when {
    isNewHome -> PropertyStatus.isNewHomes
    isRental -> PropertyStatus.Rental
    isForSale -> PropertyStatus.ForSale
    isNotForSale || isOffMarket -> PropertyStatus.Sellers
    else -> PropertyStatus.Unknown
}
