/*
 * Builds a listing's monthly rent text from its minimum, maximum and list prices, falling back to
 * Call.
 */
package com.belvelix.graphql

import com.belvelix.realtor.fragment.PropertyCellDetail
import com.belvelix.realtor_core.javalib.utils.ListingUtil

internal object RentalPriceFormatter : (PropertyCellDetail) -> String {

    override fun invoke(propertyCellDetail: PropertyCellDetail): String {
        val priceMin = propertyCellDetail.list_price_min
        val priceMax = propertyCellDetail.list_price_max
        val listPrice = propertyCellDetail.list_price

        // A positive minimum and maximum that differ show as the minimum with a plus suffix; for
        // example, min 1500 and max 2000 give the formatted 1500 followed by +/mo.
        return if (priceMin != null && priceMin > 0
            && priceMax != null && priceMax > 0
            && priceMin != priceMax
        ) {
            "${ListingUtil.formatPriceDisplay(priceMin.toLong(), false)}+/mo"
        } else if (priceMin != null && priceMin > 0) {
            "${ListingUtil.formatPriceDisplay(priceMin.toLong(), false)}/mo"
        } else {
            // The list price is shown only when it is positive; otherwise the text is Call.
            if (listPrice != null && listPrice > 0) {
                "${ListingUtil.formatPriceDisplay(listPrice.toLong(), false)}/mo"
            } else "Call"
        }
    }
}
