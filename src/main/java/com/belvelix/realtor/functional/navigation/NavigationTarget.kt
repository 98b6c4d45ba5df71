package com.belvelix.realtor.functional.navigation

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.presentation.navigation.MapOptionsNavigationParametersData

/**
 * Marker interface with no members; targets are told apart by type.
 */
interface NavigationTarget {

    /**
     * Map layers to switch on: those a listing page hands to its map, or those a deep link names.
     */
    sealed class MapOptionsNavigation : NavigationTarget {
        data class ToLdpNavigation(val mapOptions: List<MapOptionItem>) : MapOptionsNavigation()
        data class ToDeepLinkNavigation(
            val mapOptionsNavigationParametersData: MapOptionsNavigationParametersData,
        ) : MapOptionsNavigation()
    }
}
