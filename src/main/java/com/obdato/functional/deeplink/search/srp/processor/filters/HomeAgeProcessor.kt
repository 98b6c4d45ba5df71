/*
 * Turns an "age-" path segment into a (min, max) pair of integers for the home age filter. A "+"
 * in the segment makes the first number a minimum, while a bare number becomes a maximum.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/*
age-30+    -> min 30
age-10+50  -> min 10, max 50
age-30     -> max 30
 */
class HomeAgeProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean = pathSegment.startsWith("age-")

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        val values = pathSegment.removePrefix("age-")
            .split("+")
            .filter { it.isNotEmpty() }
            .take(2)

        // "age-10+50" splits to ["10","50"] and gives (10, 50), "age-30+" gives (30, null), and
        // "age-30" has no "+" so it gives (null, 30). Parts that are not numbers become null.
        val homeAge = when {
            pathSegment.contains("+") -> when (values.size) {
                1 -> Pair(values[0].toIntOrNull(), null)
                2 -> Pair(values[0].toIntOrNull(), values[1].toIntOrNull())
                else -> Pair(null, null)
            }
            values.size == 1 -> Pair(null, values[0].toIntOrNull())
            else -> Pair(null, null)
        }

        builder.filtersBuilder.homeAge = homeAge
    }
}
