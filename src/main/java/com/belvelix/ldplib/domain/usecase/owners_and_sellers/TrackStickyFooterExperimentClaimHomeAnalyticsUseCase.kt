/*
 * Declares click tracking for the claim-home sticky footer experiment; it takes analytics data and
 * returns a Flow.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.ldplib.domain.model.owners_and_sellers.ClaimHomeAnalyticsData
import kotlinx.coroutines.flow.Flow

interface TrackStickyFooterExperimentClaimHomeAnalyticsUseCase {
    fun trackStickyFooterClick(analyticsData: ClaimHomeAnalyticsData): Flow<Unit>
}
