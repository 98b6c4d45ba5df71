/*
 * Contract for publishing a tracking event together with its listing context.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.tracking

interface PublishTrackingEventUseCase {
    suspend fun publish(inputs: TrackingEventInputParams)
}
