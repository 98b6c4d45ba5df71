/*
 * Carries the viewport points and zoom level that SearchInputFactory turns into a coordinate
 * search.
 */
package com.obdato.functional.deeplink.search.srp

import com.obdato.functional.search_business.domain.model.Coordinate

data class SearchViewportBuilder(
    val coordinates: List<Coordinate>,
    val zoomLevel: Double,
)
