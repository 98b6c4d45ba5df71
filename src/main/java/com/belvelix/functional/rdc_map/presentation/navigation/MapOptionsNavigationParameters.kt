package com.belvelix.functional.rdc_map.presentation.navigation

import com.belvelix.realtor.functional.navigation.models.searchparams.SearchNavigationParameters

/**
 * Search parameters of a map deep link that names map layers: the search opens with them applied.
 */
data class MapOptionsNavigationParameters(
    val mapOptionsNavigationParametersData: MapOptionsNavigationParametersData
) : SearchNavigationParameters
