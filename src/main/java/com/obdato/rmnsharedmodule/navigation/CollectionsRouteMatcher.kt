package com.obdato.rmnsharedmodule.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.CollectionsDeeplinks
import com.belvelix.realtor.functional.navigation.state.CollectionScreenType
import javax.inject.Inject

/**
 * Route matcher for collections-related deeplinks (RMN shared collections and my collections).
 * Returns NavigationTarget directly (not IntentNavigationTarget).
 */
class CollectionsRouteMatcher @Inject constructor(
    private val collectionsDeeplinks: CollectionsDeeplinks
) : RouteMatcher {

    /**
     * Order matters: a URI that passes both checks resolves to SavedListings, never
     * AgentRecommended. Unmatched URIs return null so other matchers can try.
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        val uri = navigationRequest.route

        // Check if it's RMN collections
        if (collectionsDeeplinks.isRmnCollections(uri)) {
            return CollectionsNavigationTarget(CollectionScreenType.SavedListings)
        }

        // Check if it's RMN agent shared collections
        if (collectionsDeeplinks.isRmnAgentSharedCollections(uri)) {
            return CollectionsNavigationTarget(CollectionScreenType.AgentRecommended)
        }

        return null
    }

    /**
     * Claims every CollectionsNavigationTarget, whatever its screen type.
     */
    override fun match(target: NavigationTarget): Boolean {
        return target is CollectionsNavigationTarget
    }
}
