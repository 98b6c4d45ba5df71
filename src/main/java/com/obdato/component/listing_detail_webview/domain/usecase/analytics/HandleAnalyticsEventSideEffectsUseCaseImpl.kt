/*
 * Runs an analytics event's side effects on the IO dispatcher. A PostLeadSuccessEvent goes to the
 * post-lead use case and is then reported as LeadSubmitted through the caller's dispatcher.
 * Failures other than cancellation become an AnalyticsSideEffectError, which is published for
 * observability rather than thrown.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.analytics

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingAction
import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.lead.HandlePostLeadSubmissionUseCase
import com.obdato.component.listing_detail_webview.domain.usecase.observability.PublishObservabilityEventUseCase
import com.obdato.component.listing_detail_webview.presentation.model.events.AnalyticsEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.PostLeadSuccessEvent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HandleAnalyticsEventSideEffectsUseCaseImpl @Inject constructor(
    private val handlePostLeadSubmissionUseCase: HandlePostLeadSubmissionUseCase,
    private val publishObservabilityEventUseCase: PublishObservabilityEventUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : HandleAnalyticsEventSideEffectsUseCase {
    override suspend fun invoke(
        event: AnalyticsEvent,
        trackingDispatcher: (TrackingEvent) -> Unit,
    ) {
        // The caller's trackingDispatcher and the error publish both run on this IO dispatcher,
        // not on the caller's thread.
        withContext(ioDispatcher) {
            // runCatching also catches CancellationException, which is rethrown in onFailure so
            // cancellation still propagates.
            runCatching {
                // Only PostLeadSuccessEvent has a branch; other event types finish with no work
                // and no tracking.
                when (event) {
                    is PostLeadSuccessEvent -> {
                        handlePostLeadSubmissionUseCase(event)
                        // Reached only if lead handling returned normally; otherwise LeadSubmitted
                        // is skipped and the error path runs.
                        trackingDispatcher(
                            TrackingEvent(
                                action = TrackingAction.LeadSubmitted(event),
                            )
                        )
                    }
                }
            }.onFailure { e ->
                if (e is CancellationException) throw e
                // A class with no simple name yields an empty eventType, and a null message
                // becomes an empty one. An exception from this publish is not caught and reaches
                // the caller.
                publishObservabilityEventUseCase.publishEvent(
                    TrackingEvent(
                        action = TrackingAction.AnalyticsSideEffectError(
                            eventType = event::class.simpleName.orEmpty(),
                            exceptionMessage = e.message.orEmpty()
                        )
                    )
                )
            }
        }
    }
}
