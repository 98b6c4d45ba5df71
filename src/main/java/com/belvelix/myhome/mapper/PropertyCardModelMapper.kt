/*
 * Turns one listing-detail home into the card UI model by picking a photo, a price, a details
 * line, an address and an optional status badge, and formatting each for display. Only
 * toCardUiModel is public, and it calls the private status helper.
 */
package com.belvelix.myhome.mapper

import com.belvelix.ldplib.getAddressLong
import com.belvelix.ldplib.getPropertyStatus
import com.belvelix.ldplib.getPrimaryPhotoUrl
import com.belvelix.ldplib.isOffMarket
import com.belvelix.ldplib.extensions.getBestHomeValue
import com.belvelix.ldplib.extensions.sellers.isJustTakenOffOrSold
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardUiModel
import com.belvelix.realtor.common.ui.utils.model.PropertyStatusEnum
import com.belvelix.realtor.queries.GetListingDetailQuery
import com.belvelix.realtor_core.extensions.toFormattedString
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.utils.ListingUtil

/**
 * Maps GetListingDetailQuery.Home into PropertyCardUiModel.
 */
object PropertyCardModelMapper {

    private fun getPropertyStatus(home: GetListingDetailQuery.Home): PropertyStatusEnum? =
        when {
            // Off market is checked first, so a home that is both off market and just sold shows
            // OFF_MARKET; with neither, no status badge is set.
            home.isOffMarket() -> PropertyStatusEnum.OFF_MARKET
            home.getPropertyStatus().isJustTakenOffOrSold() -> PropertyStatusEnum.RECENTLY_SOLD
            else -> null
        }

    fun toCardUiModel(home: GetListingDetailQuery.Home): PropertyCardUiModel {
        val primaryPhotoUrl = home.getPrimaryPhotoUrl()
        val imageUrl = ListingImageInfo.makeLargeUrl(primaryPhotoUrl) ?: primaryPhotoUrl
        // The best home value wins over the list price, and with neither the price is 0, so the
        // card gets a null price. For example, list price 350000 with no estimate shows the
        // formatted list price and realEstimateShown false.
        val price = home.getBestHomeValue() ?: home.list_price?.toLong() ?: 0L
        val isValuePrice = home.getBestHomeValue() != null
        val address = home.getAddressLong()
        val description = home.description
        val areaStr = description?.sqft?.let { it.toFormattedString() } ?: 0
        val sqftStr = description?.lot_sqft?.let { it.toFormattedString() } ?: 0
        val nBed = description?.beds ?: 0
        val nBath = description?.baths_consolidated ?: 0
        
        // Map listing status from GetListingDetailQuery.Home
        val propertyStatus = getPropertyStatus(home)
        
        return PropertyCardUiModel(
            price = if (price > 0) ListingUtil.formatPrice(price) else null,
            imageUrl = imageUrl.orEmpty(),
            propertyDetails = "$nBed bd · $nBath ba · $areaStr sqft · $sqftStr sqft lot",
            address = address,
            realEstimateShown = isValuePrice,
            status = propertyStatus
        )
    }
}
