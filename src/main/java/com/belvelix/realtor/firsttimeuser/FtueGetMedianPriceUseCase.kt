/*
 * Builds a sentence stating the median sale or rent price for a place. getFormattedMedianPrice
 * drives the flow: it fetches geo statistics for the location's slug, picks the listing or rent
 * median by status, and maps the status to a word. It then fills a caller-supplied template, or
 * falls back to a fixed English sentence. Any missing data produces an empty string instead of an
 * error.
 */
package com.belvelix.realtor.firsttimeuser

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

class FtueGetMedianPriceUseCase(private val rdcNetworking: RDCNetworking) {

    /**
     * Placeholder tokens looked for in baseText, plus the status words that replace the
     * transaction type token.
     */
    companion object{
        const val PRICE_RANGE_TRANSACTION_TYPE = "{PRICE_RANGE_TRANSACTION_TYPE}"
        const val PRICE_RANGE_LOCATION = "{PRICE_RANGE_LOCATION}"
        const val PRICE_RANGE_MEDIAN_PRICE = "{PRICE_RANGE_MEDIAN_PRICE}"
        const val FOR_RENT_MEDIAN_STRING  = "rent"
        const val FOR_SALE_MEDIAN_STRING = "sale"
    }

    // Picks the most specific non-empty part of the location
    private fun getLocationString(
        location: LocationSuggestion
    ): String {

        val postalCode = location.postalCode ?: ""
        val neighborhood = location.neighborhood ?: ""
        val county = location.county ?: ""
        val city = location.city ?: ""
        val state = location.state ?: ""

        // City is checked before county, so a location with city "Austin" and county "Travis"
        // yields "Austin"; a location with none of the five yields "".
        return when {
            postalCode.isNotEmpty() -> {
                postalCode
            }
            neighborhood.isNotEmpty() -> {
                neighborhood
            }
            city.isNotEmpty() -> {
                city
            }
            county.isNotEmpty() -> {
                county
            }
            state.isNotEmpty() -> {
                state
            }
            else -> return ""
        }
    }

    private suspend fun getMedianPrice(
        location: LocationSuggestion,
        propertyStatus: PropertyStatus
    ): Double? {
        val slugId = location.slugId

        // The network call is made for every status, and a null at any level of the response chain
        // leaves housingMarket null.
        val result = rdcNetworking.getGeoStatistics(slugId)
        var price: Double? = null
        val housingMarket =
            result.data?.geo?.geo_statistics?.housing_market
        // Statuses other than for_sale and for_rent leave price null, so the caller returns "".
        when (propertyStatus) {
            PropertyStatus.for_sale -> {
                price = housingMarket?.median_listing_price
            }
            PropertyStatus.for_rent -> {
                price = housingMarket?.median_rent_price
            }
            else -> {
            }
        }
        return price
    }

    private fun getMedianPriceString(
        location: LocationSuggestion,
        price: Int,
        status: String,
        baseText: String,
    ): String {


        val locationString = getLocationString(location)

        // replace substitutes every occurrence of each token, and tokens missing from baseText are
        // simply skipped; an empty baseText falls through to the fixed sentence.
        return if(locationString.isNotEmpty() && baseText.isNotEmpty()){
            var result = baseText
            result = result.replace(PRICE_RANGE_TRANSACTION_TYPE , status)
            result = result.replace(PRICE_RANGE_LOCATION, locationString)
            result = result.replace(PRICE_RANGE_MEDIAN_PRICE, ListingFormatters.formatPriceWithDecimal(price))
            result
        } else {
            // Without a location name no sentence is built, even when a price exists.
            if (locationString.isNotEmpty()) {
                "The median $status price in $locationString is ${
                    ListingFormatters.formatPriceWithDecimal(
                        price
                    )
                }"
            } else {
                ""
            }
        }


    }

    private fun getPropertyStatusString(propertyStatus: PropertyStatus): String {
        return when (propertyStatus) {
            PropertyStatus.for_sale -> {
                // For sale
                FOR_SALE_MEDIAN_STRING
            }
            PropertyStatus.for_rent -> {
                // For rent
                FOR_RENT_MEDIAN_STRING
            }
            else -> {
                ""
            }
        }
    }

    suspend fun getFormattedMedianPrice(
        location: LocationSuggestion,
        propertyStatus: PropertyStatus,
        baseText:String,
    ): String {
        val price = getMedianPrice(location, propertyStatus)
        // Null covers a failed statistics lookup as well as an unsupported status.
        if (price == null) {
            return ""
        }
        val status = getPropertyStatusString(propertyStatus)
        // A zero median is treated like missing data, so nothing is shown.
        return if (price != 0.0 && status.isNotEmpty()) {
            // toInt truncates, so 349999.99 is formatted as 349999.
            getMedianPriceString(location, price.toInt(), status,baseText)
        } else {
            ""
        }
    }
}
