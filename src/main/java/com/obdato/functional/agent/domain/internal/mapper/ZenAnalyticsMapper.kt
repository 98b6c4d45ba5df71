/*
 * Maps a Zen analytics event name to a copy of the given analytics data with a matching action and
 * impression flag. It returns null for any name it does not recognise.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import javax.inject.Inject

class ZenAnalyticsMapper @Inject constructor() {
    /**
     * Matching is exact and case-sensitive, and only modalImpression sets isImpression to true.
     */
    fun mapZenEvent(name: String, data: AnalyticsData): AnalyticsData? {
        // Each known name replaces only action and isImpression in the copy.
        return when (name) {
            "rmnRequestTour" -> data.copy(
                action = Action.SEND_RMN_REQUEST_TOUR, isImpression = false
            )

            "click" -> data.copy(
                action = Action.RMN_ZEN_CLICK, isImpression = false
            )

            "modalImpression" -> data.copy(
                action = Action.RMN_ZEN_MODAL_IMPRESSION, isImpression = true
            )

            else -> {
                // Unknown names are only debug-logged; the null result leaves it to callers to
                // drop the event.
                RealtorLog.d("ZenAnalyticsMapper", "Unhandled Zen analytics event: $name")
                null
            }
        }
    }
}
