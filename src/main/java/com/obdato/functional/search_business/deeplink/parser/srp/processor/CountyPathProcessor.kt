/*
 * Handles segments whose leading name_STATE part contains "County", such as "Marin-County_CA",
 * storing the name with spaces as the address, the state code, and the whole raw segment as the
 * county.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder

class CountyPathProcessor : SrpPathProcessor {
    /**
     * Group 1 captures the two uppercase state letters; the name part may be empty.
     */
    private val countyPattern = Regex("^[a-zA-Z.-]*_([A-Z]{2})")

    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        // Only the matched prefix is checked, so "County" appearing after the state code does not
        // count.
        val value = countyPattern.find(pathSegment)?.value
        return value?.contains("County") == true
    }

    override fun applyToBuilder(
        pathSegment: String,
        builder: SearchInputBuilder
    ) {
        val result = countyPattern.find(pathSegment)
        if (result != null) {
            builder.setAddress(result.value.substringBefore("_").replace("-", " "))
            builder.setStateCode(result.groupValues[1])
            builder.setCounty(pathSegment)
        }
    }
}
