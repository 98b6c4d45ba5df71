/*
 * Reads a days-on-market token like "dom-7" from a path segment and sets the builder's days filter
 * to whatever DaysOnRealtor.findByDays returns for that number.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DaysOnRealtor

class DaysOnRealtorProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        val regex = Regex("dom-(\\d+)")
        return regex.find(pathSegment) != null
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val domSegments =
            pathSegment.removePrefix("dom-")
                .split("-")
                .filter { it.isNotBlank() }

        if (domSegments.isNotEmpty()) {
            // Only the first dash-separated piece after the prefix is used, so "dom-7-x" passes
            // "7"; it is handed over as a string, not parsed.
            val days = domSegments[0]
            builder.setDaysOnRealtor(DaysOnRealtor.findByDays(days))
        }
    }
}
