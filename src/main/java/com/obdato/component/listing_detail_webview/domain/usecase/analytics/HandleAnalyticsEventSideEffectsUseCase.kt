/*
 * Declares a suspending entry point that runs side effects for an AnalyticsEvent and reports
 * tracking through the supplied dispatcher function.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.analytics

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.presentation.model.events.AnalyticsEvent

interface HandleAnalyticsEventSideEffectsUseCase {
    suspend operator fun invoke(
        event: AnalyticsEvent,
        trackindDispatcher: (TrackingEvent) -> Unit,
    )
}
