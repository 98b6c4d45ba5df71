/*
 * Turns a deep-link path segment into the virtual-tours search filter. matchesSegment decides
 * whether a segment is a virtual-tours marker, and applySegment then switches the filter on, but
 * only for for-sale searches.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import kotlin.text.Regex

/**
 *  Extracts virtual tour filter from path using the marker:
 *  show-virtual-tours
 *  /shw-.*[^-]/ containing vt
 * only for sale
 */
class VirtualToursFilterPathProcessor : SrpPathProcessor {
    /**
     * Since && binds tighter than ||, this reads as A || (B && C). For example, "shw-vt-oh"
     * matches, "shw-vt-" fails the last-character check, and "shw-svt" matches because "vt" may
     * appear anywhere in the segment.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean {
        return Regex("show-virtual-tours").containsMatchIn(pathSegment) ||
            Regex("^shw-.*[^-]\$").containsMatchIn(pathSegment) && pathSegment.contains("vt")
    }

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // For any other property status the builder is left unchanged, even though the segment
        // matched.
        if (builder.propertyStatus == SearchPropertyStatus.FOR_SALE) {
            builder.filtersBuilder.virtualTours = true
        }
    }
}
