package com.belvelix.functional.rdc_map.presentation.navigation

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

/**
 * Carries the map options and an optional experience type to the map options screen.
 */
data class MapOptionsNavigationParametersData(
    val mapOptions: List<MapOptionItem>,
    val experienceType: String?
)
