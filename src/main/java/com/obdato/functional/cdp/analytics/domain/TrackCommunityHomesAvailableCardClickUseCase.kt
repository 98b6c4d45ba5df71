/*
 * Reports a tap in the community's homes-available section as one analytics event, built from the
 * tracking data and sent straight away.
 */
package com.obdato.functional.cdp.analytics.domain

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.cdp.analytics.model.CommunityHomeAvailableClickTrackingData
import javax.inject.Inject

/**
 * Sends a click on the community's available homes (a home's details, or the show-more link).
 */
class TrackCommunityHomesAvailableCardClickUseCase @Inject constructor() {
    fun trackCardClick(data: CommunityHomeAvailableClickTrackingData) {
        // A new builder per call, so no field from an earlier click carries into this event.
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_CLICK)
            .setLinkName(data.linkName)
            .setPropertyId(data.propertyId)
            .setListingId(data.listingId)
            .setPosition(data.position)
            .send()
    }
}
