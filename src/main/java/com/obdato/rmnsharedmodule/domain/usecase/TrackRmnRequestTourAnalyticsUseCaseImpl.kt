/*
 * Records a request-tour success analytics event for a listing. It loads the property's analytics
 * context, turns the chosen timeframe into a short label, and passes the built AnalyticsData to
 * the shared RMN tracking use case. A null property status is looked up as for_sale. Because
 * flatMapLatest is used, a new context emission cancels any tracking flow still running for the
 * previous one.
 */
package com.obdato.rmnsharedmodule.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnRequestTourAnalyticsUseCase
import com.obdato.functional.agent.presentation.model.TimeframeOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

class TrackRmnRequestTourAnalyticsUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase
) : TrackRmnRequestTourAnalyticsUseCase {

    /**
     * The when over TimeframeOption has no else branch, so each subtype needs its own label, for
     * example WithinTwoToThreeDays becomes "3days".
     */
    override fun trackRequestTourAnalytics(
        propertyStatus: PropertyStatus?,
        listingId: String,
        timeframe: TimeframeOption
    ): Flow<Unit> = getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(
        propertyStatus = propertyStatus ?: PropertyStatus.for_sale
    ).flatMapLatest { context ->
        val timeframeLabel = when (timeframe) {
            is TimeframeOption.Anytime -> "anytime"
            is TimeframeOption.Asap -> "asap"
            is TimeframeOption.WithinTwoToThreeDays -> "3days"
            is TimeframeOption.OverTheWeekend -> "weekend"
        }
        // The link name is the context prefix plus a fixed suffix, e.g. prefix "p" gives
        // "p:request_tour:success".
        val analyticsData = AnalyticsData(
            linkName = "${context.linkNamePrefix}:request_tour:success",
            listingId = listingId,
            action = Action.SEND_RMN_REQUEST_TOUR,
            additionalData = mapOf("timeframe" to timeframeLabel)
        )
        // The returned Flow<Unit> is this tracking flow, created again for each context emission.
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData)
    }
}
