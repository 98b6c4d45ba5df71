/*
 * Sets the activity's ad callback for each RMN experience value, skipping it only when the user is
 * both post-connected and opted out of ads (true/false still sets it).
 */
package com.belvelix.realtor.search.results.ui

import com.obdato.functional.agent.domain.model.RMNExperience

import kotlinx.coroutines.flow.FlowCollector

class AdCallbackRmnCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<RMNExperience> {
    override suspend fun emit(value: RMNExperience) {
        val isPostConnected = value.postConnected
        val adsOptedOut = value.optOutAds
        if (!isPostConnected || !adsOptedOut) {
            activity.setAdCallback()
        }
    }
}
