package com.belvelix.leadform.onetap.data

import com.belvelix.ldplib.domain.model.SimilarHomeModel
import com.belvelix.leadform.onetap.data.internal.xIsRentalsToolTipEnabled
import com.belvelix.realtor_core.javalib.model.LdpLaunchData
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Positions passed as null are left unset; only the id, address, price, photo and details URI
 * carry over.
 */
fun OneTapSimilarHomeModel.xToLdpLaunchData() =
    LdpLaunchData(
        propertyId,
        address,
        null,
        price,
        photoUrl,
        webDetailsUri,
        null,
        null
    )

/**
 * Every "/mo" is stripped from the price, so "$2,000/mo" becomes "$2,000".
 */
fun SimilarHomeModel.xToOneTapSimilarHomeModel(
    isFavorite: (PropertyIndex) -> Boolean,
    isRentalsJepsenEnabled: Boolean = false,
    isRentalsToolTipEnabled: Boolean = false
): OneTapSimilarHomeModel {
    return OneTapSimilarHomeModel(
        propertyId = propertyId,
        propertyStatus = propertyStatus,
        propertyIndex = propertyIndex.apply {
            // apply mutates the receiver's own propertyIndex, so the source model also gets this
            // status, and isFavorite later receives the updated index.
            propertyStatus = this@xToOneTapSimilarHomeModel.propertyStatus
        },
        photoUrl = photoUrl,
        webDetailsURL = webDetailsUri,
        address = address,
        price = price.replace("/mo", ""),
        bedrooms = bedroomCount,
        bathrooms = bathroomCount,
        sqft = squareFoot,
        sqftForRevenue = sqft,
        isFavorite = isFavorite(propertyIndex),
        listPrice = listPrice,
        listPriceMin = listPriceMin,
        listPriceMax = listPriceMax,
        beds = beds,
        bedsMin = bedsMin,
        bedsMax = bedsMax,
        baths = baths,
        bathsMin = bathsMin,
        bathsMax = bathsMax,
        isRentalsJepsenEnabled = isRentalsJepsenEnabled,
        isRentalsToolTipEnabled = xIsRentalsToolTipEnabled(isRentalsToolTipEnabled),
        propertyType = propertyType,
    )
}
