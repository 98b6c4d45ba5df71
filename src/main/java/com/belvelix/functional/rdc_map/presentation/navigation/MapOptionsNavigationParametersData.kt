package com.belvelix.functional.rdc_map.presentation.navigation

/**
 * Carries the ids of the map options and an optional experience type to the map options screen.
 */
data class MapOptionsNavigationParametersData(
    val mapOptionIds: List<String>,
    val experienceType: String?
)
