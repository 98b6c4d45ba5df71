package com.obdato.home.domain.model

/**
 * The tabs of the home screen's bottom bar, in the order shown.
 */
data class HomeBottomNavConfig(val items: List<HomeBottomNavItem>)
