/*
 * Claims navigation requests whose route is an agent-connection deep link carrying a non-empty
 * rmn-invite query parameter, and wraps the launch intent built for that link in an
 * RmnAgentConnectionNavigationTarget. The second match recognises those targets by type.
 */
package com.belvelix.realtor.navigation.rmnagentconnection

import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.RmnAgentConnectionDeeplinks
import com.obdato.functional.search_business.domain.usecase.GetSearchRewriteEnabledUseCase

class RmnAgentConnectionNavigationRouteMatcher(
    private val rmnAgentConnectionNavigationIntent: RmnAgentConnectionNavigationIntent,
    private val rmnAgentConnectionDeeplinks: RmnAgentConnectionDeeplinks,
    private val getSearchRewriteEnabledUseCase: GetSearchRewriteEnabledUseCase,
) : RouteMatcher {

    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        if (
            rmnAgentConnectionDeeplinks.isRmnAgentConnection(navigationRequest.route)
        ) {
            val uri = navigationRequest.route
            // getQueryParameter gives null when the key is absent; with "?rmn-invite=" it gives an
            // empty string, and both cases fall through to null.
            val guid = uri.getQueryParameter(INVITE_GUID_KEY)
            // Read on every agent-connection route, even one whose invite parameter turns out to
            // be missing.
            val isFotcSearchRewriteEnable = getSearchRewriteEnabledUseCase.invoke()
            if (!guid.isNullOrEmpty()) {
                val launchIntent =
                    rmnAgentConnectionNavigationIntent
                        .getLaunchIntent(
                            agentConnectionUri = uri,
                            isFotcSearchRewriteEnable
                        )
                return RmnAgentConnectionNavigationTarget(
                    launchIntent
                )
            }
        }

        // Null means this matcher does not handle the request, including agent-connection links
        // without an invite value.
        return null
    }

    /**
     * Matches only by type, so any RmnAgentConnectionNavigationTarget counts, whatever intent it
     * holds.
     */
    override fun match(target: NavigationTarget): Boolean =
        target is RmnAgentConnectionNavigationTarget

    companion object {
        private const val INVITE_GUID_KEY = "rmn-invite"
    }
}
