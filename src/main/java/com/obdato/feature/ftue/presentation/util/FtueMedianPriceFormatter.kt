/*
 * Builds a one-line median price sentence for a search area. formatMedianPrice picks the rent or
 * sale median based on the property resource type and passes it to buildPriceRangeText. That
 * method gets a place name from pickLocationName and either fills the placeholders of a supplied
 * template or falls back to a fixed English sentence. A missing price, an unsupported resource
 * type or an area with no name all give "", and nothing is stored between calls.
 */
package com.obdato.feature.ftue.presentation.util

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.location.domain.model.MedianPriceModel
import com.belvelix.location.domain.model.SearchAreaParams
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType

internal object FtueMedianPriceFormatter {
    /**
     * Picks the most specific non-empty field in this order: postal code, neighborhood, city,
     * county, state. If all are empty it returns "", which suppresses the text.
     */
    private fun pickLocationName(searchAreaParams: SearchAreaParams) = when {
        searchAreaParams.postalCode.isNotEmpty() -> searchAreaParams.postalCode
        searchAreaParams.neighborhood.isNotEmpty() -> searchAreaParams.neighborhood
        searchAreaParams.city.isNotEmpty() -> searchAreaParams.city
        searchAreaParams.county.isNotEmpty() -> searchAreaParams.county
        searchAreaParams.state.isNotEmpty() -> searchAreaParams.state
        else -> ""
    }

    /**
     * Returns "" whenever the location name is empty, even if a template is given, so a price is
     * never shown without a place.
     */
    private fun buildPriceRangeText(
        searchAreaParams: SearchAreaParams,
        price: Int,
        status: String,
        baseText: String
    ): String {
        val locationName = pickLocationName(searchAreaParams)
        return when {
            // A non-empty template wins over the fixed sentence, and a placeholder that is absent
            // from it leaves the text unchanged. For example, with city "Austin", status "rent"
            // and the template "{PRICE_RANGE_LOCATION}: {PRICE_RANGE_MEDIAN_PRICE}", the result is
            // "Austin: " followed by the formatted price.
            locationName.isNotEmpty() && baseText.isNotEmpty() ->
                baseText
                    .replace("{PRICE_RANGE_TRANSACTION_TYPE}", status)
                    .replace("{PRICE_RANGE_LOCATION}", locationName)
                    .replace("{PRICE_RANGE_MEDIAN_PRICE}", ListingFormatters.formatPriceWithDecimal(price))
            locationName.isNotEmpty() ->
                "The median $status price in $locationName is ${ListingFormatters.formatPriceWithDecimal(price)}"
            else -> ""
        }
    }

    fun formatMedianPrice(
        searchAreaParams: SearchAreaParams,
        propertyResourceType: PropertyResourceType,
        medianPriceModel: MedianPriceModel,
        baseText: String
    ): String {
        // Only for_rent and for_sale map to a price, so every other resource type gives null, and
        // the null check below then returns "".
        val price = when (propertyResourceType) {
            PropertyResourceType.for_rent -> medianPriceModel.medianRentPrice
            PropertyResourceType.for_sale -> medianPriceModel.medianSalePrice
            else -> null
        }?.toInt()
        return if (price != null) {
            // The resource type's shortName becomes the transaction word in both the template and
            // the fallback sentence.
            val status = propertyResourceType.shortName
            buildPriceRangeText(searchAreaParams, price, status, baseText)
        } else ""
    }
}
