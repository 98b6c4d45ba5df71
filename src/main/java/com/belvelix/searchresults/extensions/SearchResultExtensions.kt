/*
 * Reduces a result's boundary to one polygon: multipolygon rings are concatenated in order, a
 * polygon passes through, and anything else gives null.
 */
package com.belvelix.searchresults.extensions

import com.obdato.functional.search_business.data.model.SearchBoundaryData
import com.obdato.functional.search_business.domain.model.SearchResult

fun SearchResult.xToGetPolygonFromBoundary(): SearchBoundaryData.Polygon? = when (boundary) {
    is SearchBoundaryData.MultiPolygon -> {
        val coord = boundary.polygons.flatMap { it.coordinates }
        SearchBoundaryData.Polygon(coord)
    }
    is SearchBoundaryData.Polygon -> boundary
    else -> null
}
