/*
 * Builds and sends one analytics event for a might-also-like module impression. The event's fields
 * are copied directly from the tracking parameters, with the action fixed to the impression
 * action. For new-home leads, the injected mapper also derives dynamic elements from the lead
 * submission model and the results.
 */
package com.belvelix.leadform.domain.usecase.internal

import com.belvelix.leadform.domain.usecase.TrackMightAlsoLikeModuleImpressionUseCase
import com.belvelix.leadform.helper.MightAlsoLikeTrackingMapper
import com.belvelix.leadform.models.MightAlsoLikeModuleImpressionTrackingParams
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.network.tracking.enums.Action
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is injected; it keeps no state between calls.
 */
@Singleton
class TrackMightAlsoLikeModuleImpressionUseCaseImpl @Inject constructor(
    private val helper: MightAlsoLikeTrackingMapper
) : TrackMightAlsoLikeModuleImpressionUseCase {
    override fun invoke(mightAlsoLikeParams: MightAlsoLikeModuleImpressionTrackingParams) {
        val eventBuilder = AnalyticEventBuilder()
            .setSiteSection(mightAlsoLikeParams.siteSection)
            .setLdpLaunchSource(mightAlsoLikeParams.ldpLaunchSource)
            .setPageNumber(mightAlsoLikeParams.page)
            .setRank(mightAlsoLikeParams.rank)
            .setAction(Action.MAY_ALSO_LIKE_IMPRESSION)
            .setModalTrigger(mightAlsoLikeParams.originId)
            .setMalPosition(mightAlsoLikeParams.ymalResultsSize)

        // Dynamic elements are attached only for new-home leads; other leads send the event
        // without them.
        if (mightAlsoLikeParams.leadSubmissionModel.isNewHome) {
            eventBuilder.setDynamicElements(
                helper.mapDynamicElementsTrackingByMightAlsoLikeResultItemsForNewHomes(
                    mightAlsoLikeParams.leadSubmissionModel,
                    mightAlsoLikeParams.results
                )
            )
        }

        // Sent once, after every field is set, so any field must be added to the builder before
        // this call.
        eventBuilder.send()
    }
}
