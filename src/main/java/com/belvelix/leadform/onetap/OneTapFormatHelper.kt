/*
 * Turns a list of one-tap similar rental homes into summary texts for price, bedrooms and
 * bathrooms. Each function pools values from every home, takes the smallest and largest, and
 * passes them to ListingViewUtil with a for-rent status.
 */
package com.belvelix.leadform.onetap

import android.util.Log
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil
import kotlin.text.Regex

fun getPriceCountText(
    priceModel: String?,
    homes: List<OneTapSimilarHomeModel>?,
): String {
    var minPrice: Double?
    var maxPrice: Double?

    if (homes.isNullOrEmpty()) return ""

    // The first non-null listPrice is passed on as the list price, and it also stands in for min
    // and max when parsing fails.
    val listPrice = homes.firstNotNullOfOrNull { it.listPrice }

    try {
        val pair = getMinMaxAmounts(homes)
        minPrice = pair.first
        maxPrice = pair.second
    } catch (e: NumberFormatException) {
        Log.e("Error", "ParseException encountered: ${e.message}")
        minPrice = listPrice
        maxPrice = listPrice
    }

    // A null result becomes an empty string, and any /mo left in the text is removed.
    return ListingViewUtil.getPriceString(
        PropertyStatus.for_rent,
        priceModel,
        listPrice?.toInt(),
        minPrice,
        maxPrice,
        null,
        0,
        false,
    ).orEmpty().replace("/mo", "")
}

private fun getMinMaxAmounts(homes: List<OneTapSimilarHomeModel>?): Pair<Double?, Double?> {
    val pricesList = ArrayList<Double>()
    homes?.forEach { home ->
        val (minPrice, maxPrice) = extractAmounts(home.price)
        // Each home adds its lower bound, and a range also adds its upper bound; for example,
        // 1,200 and 1,500 - 1,800 give a span from 1200 to 1800.
        pricesList.add(minPrice)
        if (maxPrice != null) pricesList.add(maxPrice)
    }
    return Pair(pricesList.minOrNull(), pricesList.maxOrNull())
}

// Strips currency symbols, separators and the monthly suffix, then splits a "min - max" range
private fun extractAmounts(price: String?): Pair<Double, Double?> {
    val adjustedPriceText = price?.replace(Regex("[$,/mo]"), "")
    val split = adjustedPriceText?.split(" - ")

    // A null price leaves split null, so the else branch applies and 0.0 is added to the pool.
    return when (split?.size) {
        1 -> Pair(split.firstOrNull()?.toDouble() ?: 0.0, null)
        2 -> Pair(
            split.firstOrNull()?.toDouble() ?: 0.0,
            split.getOrNull(1)?.toDouble(),
        )
        else -> Pair(0.0, 0.0)
    }
}

fun getBathroomCountText(homes: List<OneTapSimilarHomeModel>?): String? {
    // For example, baths 1 and a 2 to 3 range give min 1 and max 3; the total is the first home
    // with baths set.
    val bathsList = homes?.flatMap { listOfNotNull(it.baths, it.bathsMin, it.bathsMax) }.orEmpty()
    val bathCount =
        homes?.firstNotNullOfOrNull {
            it.baths
        }

    val minBath = bathsList.minOrNull()
    val maxBath =
        bathsList.maxOrNull()
    return ListingViewUtil.formatNumberOfBaths(
        fullBath = null,
        halfBath = null,
        bathsMin = minBath,
        bathsMax = maxBath,
        bathTotal = bathCount,
    )
}

fun getBedroomCountText(homes: List<OneTapSimilarHomeModel>?): String? {
    // Beds are pooled the same way, and a null or empty list gives null for the count, min and
    // max.
    val bedsList = homes?.flatMap { listOfNotNull(it.beds, it.bedsMin, it.bedsMax) }.orEmpty()
    val bedCount =
        homes?.firstNotNullOfOrNull {
            it.beds
        }

    val minBeds = bedsList.minOrNull()
    val maxBeds = bedsList.maxOrNull()
    return ListingViewUtil.formatNumberOfBeds(
        beds = bedCount,
        bedsMin = minBeds,
        bedsMax = maxBeds,
        status = PropertyStatus.for_rent,
    )
}
