/*
 * Declares a stateless navigation target for the save-search destination.
 */
package com.belvelix.realtor.navigation.savesearch

import com.belvelix.realtor.functional.navigation.NavigationTarget

data object SaveSearchNavigationTarget : NavigationTarget
