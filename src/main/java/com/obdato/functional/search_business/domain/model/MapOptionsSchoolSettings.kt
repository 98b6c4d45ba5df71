package com.obdato.functional.search_business.domain.model

/**
 * The school layer's choices: minimum rating, the selected school and district types, and the
 * area (a ring of coordinates) to look in.
 */
data class MapOptionsSchoolSettings(
    val rating: Int,
    val selectedFilter: Set<String>,
    val coordinates: List<Coordinate>
)
