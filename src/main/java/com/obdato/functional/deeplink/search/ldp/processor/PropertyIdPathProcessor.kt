/*
 * Extracts a property ID from a path segment, trying the _M marker before _Q and falling back to
 * an empty LdpData.
 */
package com.obdato.functional.deeplink.search.ldp.processor

import com.obdato.functional.deeplink.search.ldp.LdpData
import javax.inject.Inject

class PropertyIdPathProcessor @Inject constructor() {
    private fun extractGroup(pattern: String, inputString: String): String? {
        val regex: Regex = Regex(pattern)


        val matchResult: MatchResult? = regex.find(inputString)


        return matchResult?.groupValues?.get(1)
    }

    fun parsePropertyId(pathSegment: String): LdpData {
        // For "x_Q9_M5" the _M pattern matches first, giving "5"; a segment with neither marker
        // gives all-null fields.
        return (extractGroup("_M([A-Za-z0-9-]+)", pathSegment)
            ?: extractGroup("_Q([A-Za-z0-9-]+)", pathSegment))?.let { propertyId: String ->
                LdpData(propertyId = propertyId)
            }
            ?: LdpData()
    }
}
