/*
 * Passes surroundings card impression events to the analytics tracker.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.belvelix.ldplib.domain.usecase.SurroundingsCardAnalyticsTrackerUseCase
import com.belvelix.ldplib.models.LdpSurroundingsCardImpression
import com.belvelix.ldplib.utils.SurroundingsCardAnalyticsTracker

class SurroundingsCardAnalyticsTrackerUseCaseImpl(
    private val surroundingsCardAnalyticsTracker: SurroundingsCardAnalyticsTracker,
) : SurroundingsCardAnalyticsTrackerUseCase {
    override fun invoke(event: LdpSurroundingsCardImpression) {
        // The event is forwarded unchanged, with no filtering or deduplication, so each call
        // records one track.
        surroundingsCardAnalyticsTracker.track(event)
    }
}
