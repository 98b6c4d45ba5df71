package com.obdato.functional.search_business.data.model

import com.belvelix.network.data.models.CoordinateData

/**
 * The outline of the searched area as the search service returns it (GeoJSON point, polygon or
 * multipolygon). A polygon is a list of rings.
 */
sealed class SearchBoundaryData {
    data class Point(val coordinate: CoordinateData) : SearchBoundaryData()

    data class Polygon(val coordinates: List<List<CoordinateData>>) : SearchBoundaryData()

    data class MultiPolygon(val polygons: List<Polygon>) : SearchBoundaryData()
}
