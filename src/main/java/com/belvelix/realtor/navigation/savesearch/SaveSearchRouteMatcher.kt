/*
 * Routes navigation requests to the save-search target when the injected deeplink checker accepts
 * the request's route. It also answers the reverse question of whether a given target belongs to
 * this matcher.
 */
package com.belvelix.realtor.navigation.savesearch

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveSearchRouteMatcher @Inject constructor(
    private val saveSearchDeeplinks: SaveSearchDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        return if (saveSearchDeeplinks.isSaveSearch(navigationRequest.route)) {
            SaveSearchNavigationTarget
        }
        else {
            // Null tells the caller that this matcher does not handle the route.
            null
        }
    }

    /**
     * The reverse lookup is true only for the save-search target.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is SaveSearchNavigationTarget
    }
}
