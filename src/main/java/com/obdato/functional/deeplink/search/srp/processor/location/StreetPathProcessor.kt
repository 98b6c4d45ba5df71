package com.obdato.functional.deeplink.search.srp.processor.location

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.deeplink.util.DeepLinkParserUtil
import javax.inject.Inject

/**
 * Handles street path parsing to extract the street name and slug ID.
 *
 * This class assumes the following structure for the input path segments:
 * <street-name> -> street-<StreetName>
 */
class StreetPathProcessor @Inject constructor() : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return pathSegment.startsWith("street-")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // "street-Main-St" becomes "Main St". Only the leading prefix is removed.
        val streetName = pathSegment
            .removePrefix("street-")
            .replace("-", " ")

        builder.locationBuilder.apply {
            street = streetName
            slugId = pathSegment
            // This uses the city and state already on the builder, so those segments must come
            // first.
            citySlugId = DeepLinkParserUtil.formatCityState(city, state)
        }
    }

    // A street number segment is the third path part starting with an uppercase letter or a digit
    fun isStreetNumberSegment(pathIndex: Int, pathSegment: String): Boolean {
        // An empty segment returns false, and lowercase or punctuation starts are rejected.
        return pathIndex == 2 && pathSegment.firstOrNull()?.let {
            it.isUpperCase() || it.isDigit()
        } ?: false
    }
}
