package com.obdato.functional.search_business.domain.model

/**
 * Element types of selectedFilter and coordinates are left as Any.
 */
data class MapOptionsSchoolSettings(
    val rating: Int,
    val selectedFilter: Set<Any>,
    val coordinates: List<Any> //todo define type for coordinate list
)
