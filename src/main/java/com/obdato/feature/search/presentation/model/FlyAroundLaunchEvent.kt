package com.obdato.feature.search.presentation.model

/**
 * Asks the search screen to open the fly-around view once; it holds the listing id that
 * SearchViewModelFlyAround was given, which the screen hands to FlyAroundWebViewActivity.open.
 */
data class FlyAroundLaunchEvent(
    val modalFlyAroundAttributes: String,
)
