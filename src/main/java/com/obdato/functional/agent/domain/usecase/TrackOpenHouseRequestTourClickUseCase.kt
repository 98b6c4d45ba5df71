package com.obdato.functional.agent.domain.usecase

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.flow.Flow

/**
 * Returns Flow<*>, so callers can only collect it; no element type is exposed.
 */
interface TrackOpenHouseRequestTourClickUseCase {
    /**
     * Tracks RequestTour click analytics for Open House CTAs.
     *
     * @param propertyInfo The property info of the listing
     * @return Flow of the tracking
     */
    fun trackRequestTourClick(propertyInfo: RmnPropertyInfo): Flow<*>
}
