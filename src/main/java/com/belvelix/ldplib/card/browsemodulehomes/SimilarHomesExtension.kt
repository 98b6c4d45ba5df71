/*
 * Extension functions turn a similar-homes query result into display strings and status checks for
 * a browse-module card. The text helpers pass the result's nested description, price and location
 * fields to ListingViewUtil formatters and append a unit suffix. When a formatter gives nothing
 * they fall back to an empty string, or to "--" for the address. The is… checks all go through the
 * propertyStatus property, which converts the raw status value into a PropertyStatus.
 * getComparisonList flattens a private, insertion-ordered map built from comparable_data into
 * phrases comparing the home on price, size, lot and age.
 */
package com.belvelix.ldplib.card.browsemodulehomes

import com.belvelix.ldplib.cardViewModels.ComparisonType
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.utils.ListingViewUtil

/**
 * Phrases come out in the map's insertion order (price, size, lot, then age) with at most one per
 * kind, and the list is empty when comparable_data is null.
 */
fun GetSimilarHomesQuery.Result.getComparisonList(): List<String> {
    return buildComparisonMap().values.toList()
}

/**
 * A null location or a null address both give "--"; otherwise the formatting of the address fields
 * is left to ListingViewUtil.
 */
fun GetSimilarHomesQuery.Result.getAddressText(): String {
    return location?.address?.let {
        ListingViewUtil.formatAddress(
            it.line,
            it.city,
            it.state_code,
            it.postal_code
        )
    } ?: "--"
}

fun GetSimilarHomesQuery.Result.getBathsText(): String {
    return ListingViewUtil.formatNumberOfBaths(
        description?.baths_full_calc,
        description?.baths_partial_calc,
        description?.baths_min,
        description?.baths_max,
        description?.baths,
    )?.let {
        // A null or empty formatter result becomes "", so the suffix is never attached to nothing;
        // for example "2" becomes "2 ba".
        if (it.isEmpty().not()) {
            "$it ba"
        } else {
            ""
        }
    } ?: ""
}

/**
 * Unlike baths, the bed formatter also receives the converted status.
 */
fun GetSimilarHomesQuery.Result.getBedsText(): String {
    return ListingViewUtil.formatNumberOfBeds(
        description?.beds,
        description?.beds_min,
        description?.beds_max,
        PropertyStatus.getPropertyStatusFromValue(status)
    )?.let {
        if (it.isEmpty().not()) {
            "$it bd"
        } else {
            ""
        }
    } ?: ""
}

fun GetSimilarHomesQuery.Result.getPriceText(): String {
    // The recently-sold flag comes from converting status a second time and comparing it with
    // recently_sold, and list_price is converted with toInt before formatting.
    return ListingViewUtil.formatPrice(
        PropertyStatus.getPropertyStatusFromValue(status),
        "",
        list_price?.toInt(),
        list_price_min,
        list_price_max,
        last_sold_price,
        0,
        PropertyStatus.getPropertyStatusFromValue(status) == PropertyStatus.recently_sold,
    )
}

fun GetSimilarHomesQuery.Result.getSqftText(): String {
    return ListingViewUtil.formatSquareFeet(
        description?.sqft,
        description?.sqft_min,
        description?.sqft_max
    )?.let {
        if (it.isEmpty().not()) {
            "$it sq ft"
        } else {
            ""
        }
    } ?: ""
}

fun GetSimilarHomesQuery.Result.isOffMarket(): Boolean {
    return propertyStatus == PropertyStatus.off_market
}

fun GetSimilarHomesQuery.Result.isForSale(): Boolean {
    // Any status other than recently sold, for rent or off market counts as for sale.
    return isRecentlySold().not() && isForRent().not() && isOffMarket().not()
}

fun GetSimilarHomesQuery.Result.isForRent(): Boolean {
    return propertyStatus == PropertyStatus.for_rent
}

fun GetSimilarHomesQuery.Result.isRecentlySold(): Boolean {
    return propertyStatus == PropertyStatus.recently_sold
}

fun GetSimilarHomesQuery.Result.toPropertyIndex(): PropertyIndex {
    return PropertyIndex(property_id, listing_id)
}

val GetSimilarHomesQuery.Result.propertyStatus: PropertyStatus
    get() {
        // The value is recomputed on every read, not stored.
        return PropertyStatus.getPropertyStatusFromValue(status)
    }

fun GetSimilarHomesQuery.Result.getDetailUrl(): String {
    // A nonempty href is returned unchanged.
    return if (this.href.isNullOrEmpty()) {
        // Without an href, build the detail URL from the plan id, or else the property id
        val pid = this.plan_id
        // A plan id is preferred; for example plan_id "abc" gives "Pabc", and with no plan id the
        // property id follows "M".
        val planIdValue =
            if (!pid.isNullOrEmpty()) "P$pid" else "M${this.property_id}"
        "https://www.listings.example/realestateandhomes-detail/$planIdValue"
    } else {
        // The non-null assertion holds because the branch above already ruled out a null href.
        this.href!!
    }
}

private fun GetSimilarHomesQuery.Result.buildComparisonMap(): Map<ComparisonType, String> {
    // Insertion order is kept, and getComparisonList depends on that order.
    val comparisonMap: MutableMap<ComparisonType, String> = LinkedHashMap()
    comparable_data?.let { data ->

        data.price?.percent?.let { integerValue ->
            // A difference of 0 adds no price entry; -12 gives "12% less expensive".
            if (integerValue > 0) {
                comparisonMap[ComparisonType.PRICE] =
                    "$integerValue% more expensive"
            } else if (integerValue < 0) {
                comparisonMap[ComparisonType.PRICE] =
                    Math.abs(integerValue).toString() + "% less expensive"
            }
        }

        // The absolute square-foot difference is used, so -250 gives "250 sqft smaller", while 0
        // adds no entry.
        data.comparable_sqft?.absolute?.let { integerValue ->
            if (integerValue > 0) {
                comparisonMap[ComparisonType.SQFT] =
                    "$integerValue sqft larger"
            } else if (integerValue < 0) {
                comparisonMap[ComparisonType.SQFT] =
                    Math.abs(integerValue).toString() + " sqft smaller"
            }
        }

        // For the lot, only the direction of the difference is reported, not its size.
        data.comparable_lot_sqft?.absolute?.let { integerValue ->
            if (integerValue > 0) {
                comparisonMap[ComparisonType.LOT] = "Larger Lot"
            } else if (integerValue < 0) {
                comparisonMap[ComparisonType.LOT] = "Smaller Lot"
            }
        }

        // An age entry is written whenever the value is present, so -1 gives "1 year older" and 3
        // gives "3 years newer". The trim removes the trailing space when the direction word is
        // empty.
        data.year_built?.absolute?.let { integerValue ->
            val absoluteValue = Math.abs(integerValue)
            val yrString =
                if (absoluteValue > 1) "years" else "year"
            val newOrOlder = if (integerValue > 0) {
                "newer"
            } else if (integerValue < 0) {
                "older"
            } else {
                ""
            }
            comparisonMap[ComparisonType.AGE] =
                "$absoluteValue $yrString $newOrOlder".trim()
        }
    }
    return comparisonMap
}
