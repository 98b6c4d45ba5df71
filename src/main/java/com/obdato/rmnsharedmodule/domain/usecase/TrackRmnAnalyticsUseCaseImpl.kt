/*
 * Turns one AnalyticsData into one sent analytics event. A fresh builder from the factory gets the
 * action, then modal name and trigger for impressions or link name otherwise, then each optional
 * field that is non-null. The event is sent while trackAnalytics runs, before the flow is
 * returned, and the returned flow only holds a single Unit.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.rmnsharedmodule.analytics.AnalyticEventBuilderFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TrackRmnAnalyticsUseCaseImpl @Inject constructor(
    private val builderFactory: AnalyticEventBuilderFactory,
): TrackRmnAnalyticsUseCase {

    override fun trackAnalytics(analyticsData: AnalyticsData): Flow<Unit> {
        val builder = builderFactory.newBuilder().setAction(analyticsData.action)

        if (analyticsData.isImpression) {
            builder.setModalName(analyticsData.modalName)
            builder.setModalTrigger(analyticsData.modalTrigger)
        } else
            builder.setLinkName(analyticsData.linkName)

        analyticsData.listingId?.let {
            builder.setListingId(it)
        }
        analyticsData.additionalData?.let {
            builder.addAdditionalDataMap(it)
        }
        analyticsData.sortBy?.let {
            builder.setSortBy(it)
        }
        analyticsData.searchId?.let {
            builder.setSearchId(it)
        }

        builder.send()
        return flowOf(Unit)
    }
}
