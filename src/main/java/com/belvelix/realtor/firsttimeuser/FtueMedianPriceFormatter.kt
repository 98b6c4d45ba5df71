/*
 * Builds a median-price sentence for a search area. getFormattedMedianPrice picks a median value
 * by property resource type and truncates it to Int. It then hands that value, the type's short
 * name and the template text to getMedianPriceString, which takes its location from
 * getLocationString. A non-empty template has its three placeholder tokens replaced, and an empty
 * one falls back to a fixed English sentence. A missing median or location yields an empty string.
 */
package com.belvelix.realtor.firsttimeuser

import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.location.domain.model.MedianPriceModel
import com.belvelix.location.domain.model.SearchAreaParams
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType

object FtueMedianPriceFormatter {
    /**
     * Returns the first non-empty value of d(), c(), b(), a(), e(), checked in that order, or an
     * empty string if all are empty.
     */
    private fun getLocationString(searchAreaParams: SearchAreaParams): String {
        return when {
            searchAreaParams.d().isNotEmpty() -> searchAreaParams.d()
            searchAreaParams.c().isNotEmpty() -> searchAreaParams.c()
            searchAreaParams.b().isNotEmpty() -> searchAreaParams.b()
            searchAreaParams.a().isNotEmpty() -> searchAreaParams.a()
            searchAreaParams.e().isNotEmpty() -> searchAreaParams.e()
            else -> ""
        }
    }

    private fun getMedianPriceString(searchAreaParams: SearchAreaParams, medianPrice: Int, transactionType: String, medianPriceText: String): String {
        val location = getLocationString(searchAreaParams)
        // An empty location returns "" even when a template is given. Replacements are
        // case-sensitive and replace every occurrence of a token.
        return if (location.isNotEmpty() && medianPriceText.isNotEmpty()) {
            var priceRangeWithResults = medianPriceText.replace(
                PRICE_RANGE_TRANSACTION_TYPE,
                transactionType,
                false
            )
            priceRangeWithResults =
                priceRangeWithResults.replace(PRICE_RANGE_LOCATION, location, false)
            priceRangeWithResults.replace(
                PRICE_RANGE_MEDIAN_PRICE,
                ListingFormatters.formatPriceWithDecimal(medianPrice)!!,
                false
            )
        } else if (location.isNotEmpty()) {
            "The median $transactionType price in $location is ${ListingFormatters.formatPriceWithDecimal(medianPrice)}"
        } else {
            ""
        }
    }

    fun getFormattedMedianPrice(
        searchAreaParams: SearchAreaParams,
        propertyResourceType: PropertyResourceType,
        medianPriceModel: MedianPriceModel,
        baseText: String
    ): String {
        // Only for_sale, which reads b(), and for_rent, which reads a(), produce a median; any
        // other type gives null and so an empty result.
        val medianPrice: Number?
        medianPrice = when (propertyResourceType) {
            PropertyResourceType.for_sale -> medianPriceModel.b()
            PropertyResourceType.for_rent -> medianPriceModel.a()
            else -> null
        }
        return medianPrice?.let {
            getMedianPriceString(
                searchAreaParams,
                it.toDouble().toInt(),
                propertyResourceType.getShortName(),
                baseText
            )
        } ?: ""
    }
}
