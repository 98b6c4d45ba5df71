/*
 * Turns a comma-separated "type-" segment into the server keys of matching SearchPropertyType
 * entries and stores them as the property types filter.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.model.SearchPropertyType

class PropertyTypePathProcessor :
    SrpPathProcessor {
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean = pathSegment.startsWith("type-")

    /**
     * Every "type-" occurrence is removed, not only the leading one, before the text is split on
     * commas.
     */
    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // Get the deeplink key
        val deeplinkKeys = pathSegment
            .replace("type-", "")
            .split(",")
            .filter { it.isNotBlank() }

        // Convert to the server key
        val serverKeys = deeplinkKeys.mapNotNull { key ->
            SearchPropertyType.entries.find { it.deepLinkKey == key }?.serverKey
        }

        // Unknown keys are dropped, so "type-foo" stores null rather than an empty list.
        builder.filtersBuilder.propertyTypes = serverKeys.ifEmpty { null }
    }
}
