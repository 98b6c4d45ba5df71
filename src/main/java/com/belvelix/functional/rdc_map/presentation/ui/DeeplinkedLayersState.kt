package com.belvelix.functional.rdc_map.presentation.ui

internal suspend fun LayerMapFragment.checkDeeplinkedLayers() {

    // Proceed only once the map exists and has finished loading
    googleMap ?: return
    if(!isMapLoaded()) return

    // This is reached only when the map exists and has loaded.
    layerMapViewModel.applyDeepLinkLayers()
}
