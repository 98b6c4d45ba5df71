package com.obdato.home.domain.model

/**
 * The bottom-bar tab that is selected.
 */
data class HomeBottomNavItemSelection(val item: HomeBottomNavItem)
