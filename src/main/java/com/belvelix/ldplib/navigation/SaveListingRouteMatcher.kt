/*
 * Recognizes save-listing deeplinks and save-listing navigation targets, handing route checks to
 * the injected SaveListingDeeplinks and using a type check for targets.
 */
package com.belvelix.ldplib.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher

class SaveListingRouteMatcher(
    private val saveListingDeeplinks: SaveListingDeeplinks,
) : RouteMatcher {

    // A matching route reads its params but yields no navigation target.
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        if (saveListingDeeplinks.matches(navigationRequest.route)) {
            val args = navigationRequest.params
        }
        return null
    }

    /**
     * Claims any SaveListingNavigationTarget instance, including subtypes, no matter how it was
     * built.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is SaveListingNavigationTarget
    }
}
