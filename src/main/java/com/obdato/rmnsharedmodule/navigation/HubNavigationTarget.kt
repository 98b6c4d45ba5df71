/*
 * Marker target with no data, standing for the My Home hub.
 */
package com.obdato.rmnsharedmodule.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget

class HubNavigationTarget : NavigationTarget
