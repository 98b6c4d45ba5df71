/*
 * Extracts a property ID that follows an "_M" marker in a path segment.
 */
package com.obdato.functional.search_business.deeplink.parser.ldp.processor

import com.obdato.functional.search_business.deeplink.parser.ldp.LdpData

/**
 * Processor for the property ID path segment
 */
class PropertyIdPathProcessor {
    /**
     * On a match, propertyId is the run of letters, digits and hyphens after "_M". For example,
     * "home_M123-45_x" yields "123-45". No match gives an LdpData with every field null.
     */
    fun toLdpData(pathSegment: String): LdpData {
        val propertyIdRegex = "_M([A-Za-z0-9-]+)".toRegex()

        return if (propertyIdRegex.find(pathSegment) != null) {
            LdpData(
                propertyId = extractPropertyId(pathSegment),
            )
        } else {
            LdpData()
        }
    }

    private fun extractPropertyId(inputString: String): String? {
        val regex = "_M([A-Za-z0-9-]+)".toRegex()
        val matchResult = regex.find(inputString)
        // Group 1 excludes the "_M" prefix.
        return matchResult?.groupValues?.get(1)
    }
}
