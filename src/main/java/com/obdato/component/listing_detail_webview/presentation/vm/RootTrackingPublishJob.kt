/*
 * Publishes a single tracking event, bundled with the view model's URL, property index, launch
 * source and referrer.
 */
package com.obdato.component.listing_detail_webview.presentation.vm

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent
import com.obdato.component.listing_detail_webview.domain.usecase.tracking.TrackingEventInputParams

internal class RootTrackingPublishJob(
    private val viewModel: ListingDetailWebViewViewModel,
    private val event: TrackingEvent,
) {
    /**
     * The view model's fields are read when run is called, not at construction, so they reflect
     * the state at publish time.
     */
    suspend fun run() = viewModel.publishTrackingEventUseCase.publish(
        TrackingEventInputParams(
            event = event,
            url = viewModel.url,
            propertyIndex = viewModel.propertyIndex,
            launchSource = viewModel.ldpLaunchSource,
            referrerUrl = viewModel.referrer,
        )
    )
}
