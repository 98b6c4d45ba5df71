/*
 * Reports one impression of the homes-available card per call, tagged with the page, the component
 * and the tab shown.
 */
package com.obdato.functional.cdp.analytics.domain

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject

/**
 * Sends the impression of the available homes card for the tab shown: move-in ready homes or
 * plans.
 */
class TrackCommunityHomesAvailableImpressionUseCase @Inject constructor() {
    fun trackImpression(pageType: PageType, propertyId: String?, isMoveInReady: Boolean) {
        // The link name joins the page type's value and the component name: a page type whose
        // value is p gives "p:home_available". The tab flag picks move_in_ready or plans, and a
        // null propertyId is passed on as it is.
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CARD_IMPRESSION)
            .setComponentName(COMPONENT_NAME)
            .setPageType(pageType.value)
            .setLinkName("${pageType.value}:$COMPONENT_NAME")
            .setDynamicModules(if (isMoveInReady) MOVE_IN_READY_MODULE else PLANS_MODULE)
            .setPropertyId(propertyId)
            .send()
    }

    private companion object {
        const val COMPONENT_NAME = "home_available"
        const val MOVE_IN_READY_MODULE = "move_in_ready"
        const val PLANS_MODULE = "plans"
    }
}
