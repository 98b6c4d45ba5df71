/*
 * Sends the sticky footer experiment click event and returns a one-item flow. The link name, page
 * name and property status come from the given analytics data, while the action and click action
 * are fixed.
 */
package com.belvelix.ldplib.domain.usecase.owners_and_sellers

import com.belvelix.ldplib.domain.model.owners_and_sellers.ClaimHomeAnalyticsData
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TrackStickyFooterExperimentClaimHomeAnalyticsUseCaseImpl @Inject constructor(
    private val builder: AnalyticEventBuilder,
) : TrackStickyFooterExperimentClaimHomeAnalyticsUseCase {
    override fun trackStickyFooterClick(analyticsData: ClaimHomeAnalyticsData): Flow<Unit> {
        // The event is sent during the call itself, and the flow returned afterward only emits a
        // single Unit.
        builder
            .setAction(Action.STICKY_FOOTER_EXPERIMENT_CLICK)
            .setClickAction(ClickAction.CLICK.value)
            .setLinkName(analyticsData.linkName)
            .setPageName(analyticsData.pageName)
            .setLdpPropertyStatus(analyticsData.ldpPropertyStatus)
            .send()

        return flowOf(Unit)
    }
}
