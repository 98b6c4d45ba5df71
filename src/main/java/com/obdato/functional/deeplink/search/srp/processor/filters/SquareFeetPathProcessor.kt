/*
 * Reads "sqft-MIN" and "sqft-MIN-MAX" segments into integer minimum and maximum square-feet
 * filters on the builder.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
/sqft-1000
/sqft-1000-2000
 */
class SquareFeetPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean = pathSegment.startsWith("sqft-")

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val values = pathSegment.removePrefix("sqft-").split("-").take(2)

        // A single value sets only the minimum and leaves any maximum untouched. Parts that are
        // not numbers become null, so "sqft-1000-abc" gives min 1000 and max null.
        when (values.size) {
            1 -> {
                builder.filtersBuilder.squareFeetMin = values[0].toIntOrNull()
            }
            2 -> {
                builder.filtersBuilder.squareFeetMin = values[0].toIntOrNull()
                builder.filtersBuilder.squareFeetMax = values[1].toIntOrNull()
            }
        }
    }
}
