/*
 * Turns agent-affiliation deeplinks into an AgentNavigationTarget that carries the Intent built by
 * AgentNavigationIntent. Any other route gets null. The overload that takes a target claims only
 * instances of that type.
 */
package com.obdato.rmnsharedmodule.navigation

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.AgentDeeplinks
import javax.inject.Inject

/**
 * Route matcher for Agent/Agent affiliation deeplinks.
 */
internal class AgentRouteMatcher @Inject constructor(
    private val agentIntents: AgentNavigationIntent,
    private val agentDeeplinks: AgentDeeplinks
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        if (agentDeeplinks.isAgent(navigationRequest.route)) {
            val intent = agentIntents.buildAgentIntent(navigationRequest.route)
            return AgentNavigationTarget(intent)
        }

        return null
    }

    override fun match(target: NavigationTarget): Boolean {
        // Only the type is checked, and the wrapped Intent is not inspected.
        return target is AgentNavigationTarget
    }
}
