package com.obdato.home.navigation

/**
 * Opens a tour in the hub; [tab] holds the tour id that the tours link carries.
 */
internal data class HomeRmnToursTarget(val tab: String) : HomeModuleTarget
