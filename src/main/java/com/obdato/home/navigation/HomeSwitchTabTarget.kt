/*
 * Home module navigation target naming the bottom-nav tab type to switch to.
 */
package com.obdato.home.navigation

import com.obdato.foundation.ui.model.home_screen.HomeBottomNavFeatureType

internal data class HomeSwitchTabTarget(val tabType: HomeBottomNavFeatureType) : HomeModuleTarget
