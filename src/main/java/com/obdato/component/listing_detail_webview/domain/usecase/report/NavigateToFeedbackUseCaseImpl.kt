/*
 * Opens the feedback screen for a property after the flow from
 * CachePropertyInDetailRepositoryUseCase emits, reading the listing detail model back from
 * ListingDetailRepository to get its neighbourhood address. Errors from that flow become an
 * observability event tagged with the operation "report" and do not reach the caller.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.report

import android.content.Context
import com.belvelix.feedback.presentation.ui.FeedbackActivity
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.listingDetail.CachePropertyInDetailRepositoryUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.catch

/**
 * Implementation of NavigateToFeedbackUseCase
 * Caches the property, then opens the feedback screen for it.
 * Caching failures are published as observability events.
 */
class NavigateToFeedbackUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val cachePropertyInDetailRepositoryUseCase: CachePropertyInDetailRepositoryUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase
) : NavigateToFeedbackUseCase {

    override suspend operator fun invoke(
        context: Context,
        propertyIndex: PropertyIndex
    ) {
        // The collect block runs once per value the flow emits; an upstream error ends the flow
        // inside catch, so no screen opens after it.
        cachePropertyInDetailRepositoryUseCase(propertyIndex)
            .catch { throwable: Throwable ->
                val error = TrackingAction.CachePropertyError(
                    propertyId = propertyIndex.propertyId,
                    exceptionMessage = throwable.message.orEmpty(),
                    operation = "report"
                )
                // The exception is not rethrown, so invoke returns normally after a caching
                // failure.
                publishObservabilityEventUseCase.publishEvent(TrackingEvent(error))
            }
            .collect {
                // A null model skips the screen without any event or error.
                val listingDetailModel =
                    listingDetailRepository.getListingDetailModel(propertyIndex)
                listingDetailModel?.apply {
                    // Exceptions from this call or the repository read happen after catch in the
                    // chain, so they propagate to the caller instead of being published.
                    FeedbackActivity.startFeedback(
                        context,
                        addressWithNeighbourHood,
                        propertyIndex.listingId,
                        propertyIndex.propertyId,
                        propertyIndex.planId,
                        false,
                        true,
                        true
                    )
                }
            }

    }
}
