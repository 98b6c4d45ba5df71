/*
 * Contract for publishing a tracking event, reporting success as a Boolean.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.observability

import com.obdato.component.listing_detail_webview.domain.model.tracking.TrackingEvent

interface PublishObservabilityEventUseCase {
    fun publishEvent(event: TrackingEvent): Boolean
}
