/*
 * Maps three exact garage segments to a minimum garage-space count on the builder's filters.
 */
package com.obdato.functional.deeplink.search.srp.processor.filters

import com.obdato.functional.deeplink.search.srp.SearchInputBuilder
import com.obdato.functional.deeplink.search.srp.processor.SrpPathProcessor

/**
 * Parses garage space filter path segments.
 *
 * Supported segments:
 * - `with_3cargarage` → 3 garage spaces
 * - `with_garage2ormore` → 2 garage spaces
 * - `with_garage1ormore` → 1 garage space
 */
public class GarageSpacesPathProcessor : SrpPathProcessor {
    /**
     * The comparisons are exact and case-sensitive, so variants such as `with_garage3ormore` are
     * not matched.
     */
    override fun matchesSegment(pathIndex: Int, pathSegment: String): Boolean =
        pathSegment == "with_garage1ormore" ||
            pathSegment == "with_garage2ormore" ||
            pathSegment == "with_3cargarage"

    override fun applySegment(pathSegment: String, builder: SearchInputBuilder) {
        // Each call overwrites garageSpaces, so when several garage segments are applied, the one
        // applied last decides the value.
        when (pathSegment) {
            "with_3cargarage" -> builder.filtersBuilder.garageSpaces = 3
            "with_garage2ormore" -> builder.filtersBuilder.garageSpaces = 2
            "with_garage1ormore" -> builder.filtersBuilder.garageSpaces = 1
        }
    }
}
