/*
 * Maps schedule-tour deeplinks to the ScheduleTourNavigationTarget singleton and recognizes that
 * singleton in the other direction, handing route checks to ScheduleTourDeeplinks.
 */
package com.belvelix.ldplib.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher

class ScheduleTourRouteMatcher (
    private val scheduleTourDeeplinks: ScheduleTourDeeplinks
) : RouteMatcher {
    override fun match(
        navigationRequest: NavigationRequest
    ): NavigationTarget? {
        // Request params are not read, so every matching route yields the same parameterless
        // target.
        if (scheduleTourDeeplinks.matches(navigationRequest.route)) {


            return ScheduleTourNavigationTarget
        }

        return null
    }

    override fun match(
        target: NavigationTarget
    ): Boolean {
        return target is ScheduleTourNavigationTarget
    }
}
