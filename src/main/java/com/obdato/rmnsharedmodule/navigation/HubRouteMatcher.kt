/*
 * Maps My Home hub deeplinks to a new HubNavigationTarget and returns null for every other route.
 * The target-side match accepts any HubNavigationTarget instance, because the class holds no state
 * to compare.
 */
package com.obdato.rmnsharedmodule.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.HubDeeplinks
import javax.inject.Inject

class HubRouteMatcher @Inject constructor(
    private val hubDeeplinks: HubDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        // Check if it's the My Home hub
        if (hubDeeplinks.isMyHome(navigationRequest.route)) {
            return HubNavigationTarget()
        }
        return null
    }

    override fun match(target: NavigationTarget): Boolean {
        return target is HubNavigationTarget
    }
}
