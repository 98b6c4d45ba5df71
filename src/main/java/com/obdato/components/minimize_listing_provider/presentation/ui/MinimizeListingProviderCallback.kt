/*
 * Groups the handlers the listing-provider section invokes for agent clicks, office clicks and
 * impressions; each defaults to a no-op.
 */
package com.obdato.components.minimize_listing_provider.presentation.ui

data class MinimizeListingProviderCallback(
    val onAgentClick: (agentId: String) -> Unit = {},
    val onOfficeClick: (officeId: String) -> Unit = {},
    val onImpressionTracked: () -> Unit = {},
) {
    companion object {
        val Default = MinimizeListingProviderCallback()
    }
}
