package com.obdato.home.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget

/**
 * Base interface for all navigation targets in the Home feature module.
 */
interface HomeModuleTarget : NavigationTarget
