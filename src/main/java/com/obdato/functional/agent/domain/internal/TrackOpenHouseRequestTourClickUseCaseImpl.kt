/*
 * Reports a request-tour click in the open-house section of a listing. The property status from
 * RmnPropertyInfo selects an analytics context, and each context becomes one AnalyticsData with
 * the listing id attached. The tracking emissions flow out as Flow<Unit>.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackOpenHouseRequestTourClickUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject

internal class TrackOpenHouseRequestTourClickUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase,
) : TrackOpenHouseRequestTourClickUseCase {

    override fun trackRequestTourClick(propertyInfo: RmnPropertyInfo): Flow<Unit> {
        // With no property status, the result emits a single Unit and nothing is tracked.
        val propertyStatus = propertyInfo.propertyStatus
            ?: return flowOf(Unit)

        // Newer contexts cancel older tracking through transformLatest. A prefix "p" gives
        // "p:open_house:request_tour", and isPageView and isImpression keep the AnalyticsData
        // defaults.
        return getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus)
            .transformLatest { analyticsContext ->
                val analyticsData = AnalyticsData(
                    linkName = "${analyticsContext.linkNamePrefix}:open_house:request_tour",
                    listingId = propertyInfo.listingId,
                    action = Action.RMN_LDP_OPEN_HOUSE_REQUEST_TOUR_CLICK,
                )

                emitAll(trackRmnAnalyticsUseCase.trackAnalytics(analyticsData))
            }
    }
}
