/*
 * Builds the display strings a listing shows: the address line, the bed, bath and square-footage
 * counts, and prices. Counts try a min/max range first through getFormattedRange or
 * forRentBedRange and fall back to a single value. The three NumberFormat fields are shared by all
 * calls and use the default locale in effect when the object is first used. Price text flows from
 * formatPrice, which chooses the abbreviated getShortPrice or the full getPriceString. The other
 * two getPriceString overloads only pull fields from a RealtyEntity or a lead-mutation result and
 * hand them to the full one; unhandled price cases are reported to Crashlytics as non-fatal
 * exceptions.
 */
package com.belvelix.realtor_core.javalib.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.isRecentlySoldProperty
import com.belvelix.ldplib.propertyStatus
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.utils.Strings
import java.text.NumberFormat
import java.util.Locale

object ListingViewUtil {

    /**
     * At most one decimal place and none forced, so 2.0 formats as "2" and 2.5 as "2.5".
     */
    private val bedFormat: NumberFormat = NumberFormat.getInstance().apply {
        this.minimumFractionDigits = 0
        this.maximumFractionDigits = 1
    }

    private val bathFormat: NumberFormat = NumberFormat.getInstance().apply {
        this.minimumFractionDigits = 0
        this.maximumFractionDigits = 1
    }

    /**
     * No decimals, so areas are rounded to whole units; grouping separators follow the default
     * locale.
     */
    private val sqftFormat: NumberFormat = NumberFormat.getInstance().apply {
        this.minimumFractionDigits = 0
        this.maximumFractionDigits = 0
    }

    const val STUDIO = "Studio"
    const val PRICE_UNAVAILABLE = "Price unavailable"
    const val CONTACT_FOR_PRICE = "Contact for price"

    @JvmStatic
    fun formatAddress(address: String?, city: String?, state: String?, zip: String?): String {
        var returnStr = ""
        // An address containing "Not Available" in any letter case is left out entirely.
        if (address != null && !address.lowercase(Locale.ROOT).contains("Not Available", true)) {
            returnStr += "$address, "
        }
        if (city != null) {
            returnStr += "$city, "
        }
        if (state != null) {
            returnStr += "$state "
        }
        if (zip != null) {
            returnStr += "$zip"
        }
        returnStr = returnStr.trim()
        // Drops the comma left when state and zip are both null, so "12 Oak St, Springfield,"
        // becomes "12 Oak St, Springfield"; when no part was given, the result is "--".
        if (returnStr.isNotEmpty() && returnStr[returnStr.length - 1] == ',') {
            returnStr = returnStr.substring(0, returnStr.length - 1)
        } else if (returnStr.isEmpty()) {
            returnStr = "--"
        }
        return returnStr
    }

    @JvmStatic
    fun formatNumberOfBaths(
        fullBath: Int?,
        halfBath: Int?,
        bathsMin: Double?,
        bathsMax: Double?,
        bathTotal: Double?
    ): String? {
        // A valid min/max range wins, so 1.0 and 2.5 give "1-2.5". Otherwise full and half baths
        // are combined (2 full and 1 half give "2.5"), then the total is used, and null means
        // nothing is known.
        var numBathsStr = getFormattedRange(bathFormat, bathsMin, bathsMax)
        if (numBathsStr == null) {
            numBathsStr = if (fullBath != null) {
                calculateFullBathDisplay(fullBath, halfBath ?: 0)
            } else if (bathTotal != null) {
                bathFormat.format(bathTotal)
            } else {
                null
            }
        }
        return numBathsStr
    }

    @JvmStatic
    fun formatNumberOfBeds(
        beds: Int?,
        bedsMin: Int?,
        bedsMax: Int?,
        status: PropertyStatus
    ): String? {
        // Only rentals treat 0 bedrooms as a studio. Other statuses use the plain numeric range,
        // where 0 to 0 yields null and falls through to beds.
        val isForRent = status == PropertyStatus.for_rent

        var numBedsStr =
                if (isForRent) {
                    forRentBedRange(bedFormat, bedsMin, bedsMax)
                } else {
                    val min: Double? = bedsMin?.toDouble()
                    val max: Double? = bedsMax?.toDouble()
                    getFormattedRange(bedFormat, min, max)
                }

        if (numBedsStr == null) {
            // For a single count, a negative value shows nothing, and 0 shows Studio for rentals
            // and "0" otherwise.
            numBedsStr =
                    if (beds != null && beds < 0) {
                        null
                    } else if (beds != null && beds > 0) {
                        beds.toString()
                    } else if (beds != null && isForRent) {
                        STUDIO
                    } else if (beds != null) {
                        beds.toString()
                    } else {
                        null
                    }
        }
        return numBedsStr
    }

    @JvmStatic
    fun formatSquareFeet(buildingArea: Double?, areaMin: Double?, areaMax: Double?): String? {
        var areaStr: String? = getFormattedRange(sqftFormat, areaMin, areaMax)
        if (areaStr == null) {
            // A zero or negative area shows nothing, so callers get null rather than "0".
            if (buildingArea != null && buildingArea > 0) {
                areaStr = sqftFormat.format(buildingArea)
            }
        }
        return areaStr
    }

    /**
     * Formats the price range e.g. 'From $300,000' or '$375,000 - $400,000'
     */
    @JvmStatic
    fun getPriceString(realtyEntity: RealtyEntity): String? {
        // Reads the entity's price fields, of which the raw price, min, max, sold price and
        // estimate are non-null here, and delegates to the full formatter.
        val status = realtyEntity.prop_status
        val listPrice: String? = realtyEntity.price
        val listPriceInt: Int = realtyEntity.price_raw
        val priceMin: Double = realtyEntity.price_min
        val priceMax: Double = realtyEntity.price_max
        val soldPrice: Double = realtyEntity.last_sold_price
        val estimate: Int = realtyEntity.estimate
        val wasRecentlySold = realtyEntity.isRecentlySoldProperty

        return getPriceString(
            status,
            listPrice,
            listPriceInt,
            priceMin,
            priceMax,
            soldPrice,
            estimate,
            wasRecentlySold
        )
    }

    /**
     * The price as a card or map pin shows it in little room: abbreviated ("$1.3M", "$450k") when
     * [abbreviated], else written out. Rentals show their min and max ("$1k - $2k"), a recently
     * sold listing its sold price, off-market and older sold listings their estimate; the raw
     * price comes next, and the price text when no number is known.
     */
    @JvmStatic
    fun getShortPrice(
        propertyStatus: PropertyStatus,
        listPrice: String?,
        rawPrice: Int,
        priceMin: Double?,
        priceMax: Double?,
        lastSoldPrice: Double?,
        estimate: Int,
        wasRecentlySold: Boolean,
        abbreviated: Boolean
    ): String? {
        val format = { price: Number ->
            if (abbreviated) Strings.getShortPrice(price.toLong())
            else ListingFormatters.formatPrice(price.toLong())
        }
        return when {
            // A rental shows a range only when both bounds are set and max exceeds min. With equal
            // bounds or only a minimum it shows the minimum, and a rental with only a maximum
            // falls through to the raw price.
            propertyStatus == PropertyStatus.for_rent && !priceMin.isNullOrZero() &&
                    !priceMax.isNullOrZero() && priceMax!! > priceMin!! ->
                "${format(priceMin)} - ${format(priceMax)}"
            propertyStatus == PropertyStatus.for_rent && !priceMin.isNullOrZero() -> format(priceMin!!)
            // A recently sold listing without the recently-sold flag skips its sold price and uses
            // the estimate instead.
            propertyStatus == PropertyStatus.recently_sold && wasRecentlySold &&
                    lastSoldPrice != null && lastSoldPrice > 0 -> format(lastSoldPrice)
            (propertyStatus == PropertyStatus.off_market ||
                    propertyStatus == PropertyStatus.recently_sold) && estimate > 0 -> format(estimate)
            rawPrice > 0 -> format(rawPrice)
            else -> listPrice
        }
    }

    /**
     * The price a search card shows: abbreviated as [getShortPrice] gives it when [isShortForm],
     * else written out as [getPriceString] gives it. A new construction for sale is priced from
     * its list price ("From $450,000"), as a ready-to-build listing is.
     */
    @JvmStatic
    fun formatPrice(
        propertyStatus: PropertyStatus,
        listPriceString: String?,
        listPrice: Int?,
        listPriceMin: Double?,
        listPriceMax: Double?,
        lastSoldPrice: Double?,
        estimate: Int?,
        wasRecentlySold: Boolean,
        isShortForm: Boolean = false,
        isNewConstruction: Boolean = false
    ): String {
        // Mapping to ready_to_build makes the long form read "From $450,000". getShortPrice has no
        // ready_to_build case, so the short form falls through to the raw price.
        val status = if (isNewConstruction && propertyStatus == PropertyStatus.for_sale) {
            PropertyStatus.ready_to_build
        } else {
            propertyStatus
        }
        val price = if (isShortForm) {
            // Null numbers become 0, which every positive check in getShortPrice rejects.
            getShortPrice(status, listPriceString, listPrice ?: 0, listPriceMin, listPriceMax,
                lastSoldPrice, estimate ?: 0, wasRecentlySold, abbreviated = true)
        } else {
            getPriceString(status, listPriceString, listPrice, listPriceMin, listPriceMax,
                lastSoldPrice, estimate, wasRecentlySold)
        }
        // Only the short form can be null here, when no number is known and listPriceString is
        // null; every branch of the long form returns text.
        return price ?: PRICE_UNAVAILABLE
    }

    /**
     * Zero is treated like a missing value throughout the rental price checks.
     */
    private fun Double?.isNullOrZero() = this == null || this == 0.0
    private fun Int?.isNullOrZero() = this == null || this == 0

    @JvmStatic
    fun getPriceString(listing: SubmitLeadYMALMutation.Result): String? {
        val status: PropertyStatus = listing.propertyStatus
        // The lead result carries no price text, so for_sale prices come from list_price alone and
        // a rental with no numbers shows Contact for price.
        val listPrice: String? = null
        val listPriceInt: Int? = listing.list_price?.toInt()
        val priceMin: Double? = listing.list_price_min
        val priceMax: Double? = listing.list_price_max
        val soldPrice: Double? = listing.last_sold_price
        val estimate: Int? = listing.estimate?.estimate
        val wasRecentlySold: Boolean = listing.isRecentlySoldProperty()
        return getPriceString(
            status,
            listPrice,
            listPriceInt,
            priceMin,
            priceMax,
            soldPrice,
            estimate,
            wasRecentlySold
        )
    }

    /** Formats the price range e.g. 'From $300,000' or '$375,000 - $400,000' **/
    @JvmStatic
    fun getPriceString(
        propertyStatus: PropertyStatus,
        listPrice: String?,
        rawPrice: Int?,
        priceMin: Double?,
        priceMax: Double?,
        lastSoldPrice: Double?,
        estimate: Int?,
        wasRecentlySold: Boolean
    ): String? {
        return when {
            propertyStatus == PropertyStatus.for_sale -> {
                when {
                    // The given text is shown as-is only when it is non-empty, not "$0", and the
                    // raw price is positive. Otherwise a positive raw price is formatted (empty
                    // text with 350000 gives the formatted 350000), and anything else is Price
                    // unavailable.
                    listPrice.isNullOrEmpty() ||
                            // a literal "$0" price string counts as no price
                            listPrice.equals("$0") || rawPrice == null || rawPrice <= 0 -> {
                        when {
                            rawPrice != null && rawPrice > 0 ->
                                ListingFormatters.formatPrice(rawPrice.toLong())
                            else -> PRICE_UNAVAILABLE
                        }
                    }
                    else -> listPrice
                }
            }
            propertyStatus == PropertyStatus.ready_to_build -> {
                when {
                    rawPrice != null && rawPrice > 0 ->
                        "From " + ListingFormatters.formatPrice(rawPrice.toLong())
                    else -> PRICE_UNAVAILABLE
                }
            }
            propertyStatus == PropertyStatus.for_rent -> {
                val perMonth = "/mo"
                when {
                    // Branch order matters: equal bounds show one price, a lone bound shows that
                    // bound, a rising range shows both, and then the raw price is tried. For
                    // example, min 1500 and max 2000 give the two prices joined by " - " and
                    // followed by "/mo".
                    priceMin != null && priceMin != 0.0 &&
                            !priceMax.isNullOrZero() &&
                            priceMin == priceMax ->
                        "${ListingFormatters.formatPrice(priceMin.toLong())}$perMonth"
                    priceMax != null && priceMax != 0.0 && priceMin.isNullOrZero() ->
                        "${ListingFormatters.formatPrice(priceMax.toLong())}$perMonth"
                    priceMin != null && priceMin != 0.0 && priceMax.isNullOrZero() ->
                        "${ListingFormatters.formatPrice(priceMin.toLong())}$perMonth"
                    priceMin != null && priceMax != null && priceMax > priceMin ->
                        "${ListingFormatters.formatPrice(priceMin.toLong())} - ${
                            ListingFormatters.formatPrice(priceMax.toLong())}$perMonth"
                    rawPrice != null && rawPrice > 0 ->
                        "${ListingFormatters.formatPrice(rawPrice.toLong())}$perMonth"
                    // With no numbers at all, price text other than "Call" gets "/mo" appended,
                    // and "Call" or null becomes Contact for price.
                    priceMin.isNullOrZero() && priceMax.isNullOrZero() && rawPrice.isNullOrZero() -> {
                        when {
                            listPrice != null && listPrice != "Call" -> {
                                "$listPrice$perMonth"
                            }
                            else -> {
                                CONTACT_FOR_PRICE
                            }
                        }
                    }
                    else -> {
                        // Reached when both bounds are set but out of order with no raw price, as
                        // with min 2000 and max 1500. This is reported as a non-fatal exception
                        // and the user sees Price unavailable.
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Price not properly handled."))
                        PRICE_UNAVAILABLE
                    }
                }
            }
            // Only a recently sold listing carrying the flag shows its sold price; without the
            // flag it falls to the estimate branch below.
            propertyStatus == PropertyStatus.recently_sold && wasRecentlySold -> {
                when {
                    lastSoldPrice != null && lastSoldPrice > 0 ->
                        ListingFormatters.formatPrice(lastSoldPrice.toLong())
                    else -> PRICE_UNAVAILABLE
                }
            }
            propertyStatus == PropertyStatus.off_market || propertyStatus == PropertyStatus.recently_sold -> {
                when {
                    estimate != null && estimate > 0 -> {
                        ListingFormatters.formatPrice(estimate.toLong())
                    }
                    else -> CONTACT_FOR_ESTIMATE
                }
            }
            else -> {
                // Every status not handled above is reported to Crashlytics and shows Price
                // unavailable.
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Price not properly handled."))
                PRICE_UNAVAILABLE
            }
        }
    }

    /**
     * Builds the rental bed range, where 0 means a studio: 0 to 0 gives Studio, 0 to 2 gives
     * "Studio-2", 2 to 2 gives "2" and 1 to 3 gives "1-3". A missing or negative bound, or a min
     * above the max, gives null.
     */
    private fun forRentBedRange(
        fb: NumberFormat,
        bedsMin: Int?,
        bedsMax: Int?
    ): String? {
        val rangeString: String?
        if (bedsMin == null || bedsMax == null || bedsMin < 0 || bedsMax < 0) {
            rangeString = null
        } else {
            val minStr = fb.format(bedsMin)
            val maxStr = fb.format(bedsMax)
            rangeString = when {
                minStr == maxStr && bedsMin != 0 -> {
                    minStr
                }
                minStr == maxStr -> {
                    STUDIO
                }
                bedsMin < bedsMax && bedsMin != 0 -> {
                    "$minStr-$maxStr"
                }
                bedsMin < bedsMax -> {
                    "$STUDIO-$maxStr"
                }
                else -> {
                    null
                }
            }
        }
        return rangeString
    }

    /**
     * Appends ".5" for one half bath and ".5+" for more than one, so 3 full and 2 half give
     * "3.5+"; zero or negative half baths add nothing.
     */
    private fun calculateFullBathDisplay(fullBaths: Int, halfBaths: Int): String =
        "${bathFormat.format(fullBaths)}${when {
            halfBaths > 1 -> ".5+"
            halfBaths == 1 -> ".5"
            else -> ""
        }}"

    /**
     * Equality is tested on the formatted strings, so values that round alike collapse to one:
     * with one decimal, 2.04 and 2.0 both give "2". A range of 0 to 0, a min above the max, or a
     * missing or negative bound gives null.
     */
    private fun getFormattedRange(
        fb: NumberFormat,
        minVal: Double?,
        maxVal: Double?
    ): String? {
        val rangeStr = if (minVal == null || maxVal == null || minVal < 0 || maxVal < 0) {
            null
        } else {
            val minStr = fb.format(minVal)
            val maxStr = fb.format(maxVal)
            when {
                minStr == maxStr && minVal != 0.0 -> {
                    minStr
                }
                minVal < maxVal -> {
                    "$minStr-$maxStr"
                }
                else -> {
                    null
                }
            }
        }
        return rangeStr
    }

    /**
     * Shown for off-market and recently sold listings that have no positive estimate.
     */
    const val CONTACT_FOR_ESTIMATE = "Contact for estimate"
}
