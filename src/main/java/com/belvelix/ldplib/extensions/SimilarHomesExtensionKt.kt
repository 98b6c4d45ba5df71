/*
 * Extension properties and functions that turn a GetSimilarHomesQuery.Result into display values:
 * a detail URL, a parsed status, an index, and formatted bed, bath, address, price and area
 * strings. Most formatters pass raw description fields to ListingViewUtil and add a unit suffix
 * only when the result is non-empty. Every status check parses the raw status with
 * PropertyStatus.getPropertyStatusFromValue.
 */
package com.belvelix.ldplib.extensions

import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil

// Uses the href when present, otherwise builds the detail URL from the plan id or the property id
val GetSimilarHomesQuery.Result.detailUrl: String
    get() {
        // A null or empty href falls back to building the URL; for example, plan_id "42" gives a
        // path ending in "P42", and without a plan id the property_id follows "M".
        return if (!href.isNullOrEmpty()) {
            href!!
        } else {
            val planId = plan_id
            StringBuilder()
                .append("https://www.listings.example/realestateandhomes-detail/")
                .append(
                    if (!planId.isNullOrEmpty()) {
                        "P$plan_id"
                    } else {
                        "M$property_id"
                    }
                )
                .toString()
        }
    }

val GetSimilarHomesQuery.Result.propertyStatus: PropertyStatus
    get() = PropertyStatus.getPropertyStatusFromValue(status)

val GetSimilarHomesQuery.Result.toPropertyIndex: PropertyIndex
    get() = PropertyIndex(property_id, listing_id)


fun GetSimilarHomesQuery.Result.isRecentlySold(): Boolean {
    return propertyStatus == PropertyStatus.recently_sold
}

fun GetSimilarHomesQuery.Result.isForRent(): Boolean {
    return propertyStatus == PropertyStatus.for_rent
}

fun GetSimilarHomesQuery.Result.isOffMarket(): Boolean {
    return propertyStatus == PropertyStatus.off_market
}

/**
 * For-sale is defined by exclusion, so any status other than the three checked ones, such as
 * just_taken_off_market, counts as for sale.
 */
fun GetSimilarHomesQuery.Result.isForSale(): Boolean {
    return !isRecentlySold() && !isForRent() && !isOffMarket()
}

fun GetSimilarHomesQuery.Result.formatBaths(): String {
    val baths =
        ListingViewUtil.formatNumberOfBaths(
            description?.baths_full_calc,
            description?.baths_partial_calc,
            description?.baths_min,
            description?.baths_max,
            description?.baths
        )
    // A null or empty result yields "", so no bare " ba" suffix appears; a result of "2" becomes
    // "2 ba".
    return if (baths.isNullOrEmpty()) "" else "${baths} ba"
}

fun GetSimilarHomesQuery.Result.formatBeds(): String {
    val beds =
        ListingViewUtil.formatNumberOfBeds(
            description?.beds,
            description?.beds_min,
            description?.beds_max,
            PropertyStatus.getPropertyStatusFromValue(status)
        )
    return if (beds.isNullOrEmpty()) "" else "${beds} bd"
}

fun GetSimilarHomesQuery.Result.formatAddress(): String {
    val address = location?.address
    return when {
        // Only a missing location or address gives "--"; the util's output is returned unchecked.
        address != null -> {
            ListingViewUtil.formatAddress(
                address.line,
                address.city,
                address.state_code,
                address.postal_code
            )
        }

        else -> {
            "--"
        }
    }
}

fun GetSimilarHomesQuery.Result.formatListPrice(): String {
    // list_price is narrowed with toInt() before formatting, the sold flag comes from the same
    // parsed status, and a null result becomes "" through orEmpty.
    return ListingViewUtil.getPriceString(
        PropertyStatus.getPropertyStatusFromValue(status),
        "",
        list_price?.toInt(),
        list_price_min,
        list_price_max,
        last_sold_price,
        0,
        PropertyStatus.getPropertyStatusFromValue(status) == PropertyStatus.recently_sold
    ).orEmpty()
}

fun GetSimilarHomesQuery.Result.formatSqft(): String {
    val sqft =
        ListingViewUtil.formatSquareFeet(
            description?.sqft,
            description?.sqft_min,
            description?.sqft_max
        )
    return if (sqft.isNullOrEmpty()) "" else "${sqft} sqft"
}

/**
 * Takes the same inputs as formatSqft; only the suffix differs, "sq ft" instead of "sqft".
 */
fun GetSimilarHomesQuery.Result.formatSquareFeet(): String {
    val sqft =
        ListingViewUtil.formatSquareFeet(
            description?.sqft,
            description?.sqft_min,
            description?.sqft_max
        )
    return if (sqft.isNullOrEmpty()) "" else "${sqft} sq ft"
}
