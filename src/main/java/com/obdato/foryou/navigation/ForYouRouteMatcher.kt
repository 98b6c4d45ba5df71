/*
 * Turns navigation requests into targets when the deeplink helper accepts their route, and
 * recognizes targets of that type in reverse.
 */
package com.obdato.foryou.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.ForYouDeeplinks

class ForYouRouteMatcher(
    private val forYouDeeplinks: ForYouDeeplinks,
) : RouteMatcher {
    /**
     * Returns null when the deeplink check rejects the route, leaving the request to other
     * matchers.
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? = when {
        forYouDeeplinks.isForYou(uri = navigationRequest.route) -> ForYouNavigationTarget()
        else -> null
    }

    /**
     * A type check alone, so every instance of the target matches.
     */
    override fun match(target: NavigationTarget): Boolean = target is ForYouNavigationTarget
}
