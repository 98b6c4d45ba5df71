/*
 * Sends one analytics event per call, carrying the dialog's name and trigger straight from the
 * tracking data; no state is kept between calls.
 */
package com.obdato.functional.cdp.analytics.domain

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.cdp.analytics.model.CommunityHomesAvailableModalTrackingData
import javax.inject.Inject

/**
 * Sends the impression of the dialog that lists all of the community's available homes.
 */
class TrackCommunityHomesAvailableModalImpressionUseCase @Inject constructor() {
    fun trackModalImpression(data: CommunityHomesAvailableModalTrackingData) {
        // Built fresh each time, so nothing from an earlier event is reused.
        AnalyticEventBuilder()
            .setAction(Action.NEW_HOMES_COMMUNITY_HOMES_AVAILABLE_CDP_MODAL_IMPRESSION)
            .setModalName(data.modalName)
            .setModalTrigger(data.modalTrigger)
            .send()
    }
}
