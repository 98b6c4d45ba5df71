/*
 * Handles street- segments: the rest of the segment, with hyphens as spaces, goes to schoolName.
 * The whole segment goes to county, and a location built from city and stateCode goes to
 * postalCode.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.deeplink.util.DeepLinkParserUtil

internal class StreetPathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.startsWith(STREET_PREFIX_FILTER)
    }

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        // street-main-st yields main st. Every hyphen is replaced, so street-a-b-c gives a b c.
        builder.schoolName(pathSegment.substringAfter(STREET_PREFIX_FILTER).replace("-", " "))
        builder.county(pathSegment)
        // Depends on city and stateCode already set by earlier segments.
        builder.postalCode(DeepLinkParserUtil.buildLocation(builder.city, builder.stateCode))
    }

    // True when the segment at path index 2 ends with an uppercase letter or a digit
    fun isUpperOrDigitAtIndex(pathIndex: Int, pathSegment: String): Boolean {
        if (pathIndex == 2) {
            // An empty segment gives null here, so the method returns false.
            val uppercaseLetter = pathSegment.lastOrNull()
            uppercaseLetter?.let { char ->
                return char.isUpperCase() || char.isDigit()
            }
        }
        return false
    }

    companion object {
        private const val STREET_PREFIX_FILTER = "street-"
    }
}
