/*
 * Memberless navigation target; the route matcher creates a new instance on each match.
 */
package com.obdato.foryou.navigation

import com.belvelix.realtor.functional.navigation.NavigationTarget

class ForYouNavigationTarget : NavigationTarget
