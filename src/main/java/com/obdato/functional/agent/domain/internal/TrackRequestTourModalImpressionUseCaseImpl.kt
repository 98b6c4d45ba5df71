/*
 * Builds and sends the analytics event for a request-tour modal impression. For each property
 * analytics context that the context use case emits for the given status, a link name is built
 * from the context's prefix and the tour source. That name, the listing id and the context's site
 * section and page type go into one AnalyticsData, which is passed to trackRmnAnalyticsUseCase.
 * Because of flatMapLatest, a newer context cancels the tracking flow started for the one before
 * it.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.domain.usecase.GetPropertyAnalyticsContextUseCase
import com.obdato.functional.agent.domain.usecase.TrackRequestTourModalImpressionUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject

internal class TrackRequestTourModalImpressionUseCaseImpl @Inject constructor(
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
    private val getPropertyAnalyticsContextUseCase: GetPropertyAnalyticsContextUseCase
) : TrackRequestTourModalImpressionUseCase {

    override fun trackModalImpression(
        propertyStatus: PropertyStatus,
        source: RequestTourSource,
        listingId: String
    ): Flow<Unit> =
        getPropertyAnalyticsContextUseCase.getPropertyAnalyticsContext(propertyStatus).flatMapLatest { context ->
            val linkName = formatLinkName(context.linkNamePrefix, source)

            trackRmnAnalyticsUseCase.trackAnalytics(
                AnalyticsData(
                    modalName = REQUEST_TOUR_PAGE_NAME,
                    linkName = linkName,
                    listingId = listingId,
                    action = Action.REQUEST_TOUR_MODAL_IMPRESSION,
                    isImpression = true,
                    siteSection = context.siteSection,
                    pageType = context.pageType
                )
            )
        }


    /**
     * SRP returns a fixed string and ignores the prefix, while the other two sources put the
     * prefix in front. For example, prefix "p" with OPEN_HOUSE gives
     * "p:open_house:request_tour:timeframe".
     */
    private fun formatLinkName(linkNamePrefix: String, source: RequestTourSource): String =
        when (source) {
            RequestTourSource.SRP ->
                "for_sale:srp_list:card:request_tour:timeframe"

            RequestTourSource.OPEN_HOUSE ->
                "$linkNamePrefix:open_house:request_tour:timeframe"

            RequestTourSource.LDP_PERSISTENT_FOOTER ->
                "$linkNamePrefix:persistent_footer:request_tour:timeframe"
        }

    private companion object {
        /**
         * Sent as the modalName of every impression, whatever the source.
         */
        const val REQUEST_TOUR_PAGE_NAME = "request_tour_modal:timeframe"
    }
}
