/*
 * Turns a type- segment holding comma-separated deep-link names into the list of matching
 * SearchPropertyType search values.
 */
package com.obdato.functional.search_business.deeplink.parser.srp.processor

import com.obdato.functional.search_business.deeplink.parser.srp.SearchInputBuilder
import com.obdato.functional.search_business.domain.model.SearchPropertyType

internal class PropertyTypePathProcessor : SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String) = pathSegment.startsWith("type-")

    override fun applyToBuilder(pathSegment: String, builder: SearchInputBuilder) {
        // Every occurrence of type- is removed, not only the prefix. Blank items and names with no
        // matching deepLinkValue are dropped, and an empty result is passed on as null.
        val propertyTypes = pathSegment.replace("type-", "")
            .split(",")
            .filter { it.isNotBlank() }
            .mapNotNull { type -> SearchPropertyType.entries.find { it.deepLinkValue == type }?.searchValue }
            .ifEmpty { null }
        builder.propertyTypes(propertyTypes)
    }
}
