package com.obdato.component.listing_detail_webview.domain.model.tracking

import kotlin.collections.emptyMap

/**
 * Metadata defaults to empty. Merging {a=1} with additional {a=2, b=3} gives {a=1, b=3}.
 */
data class TrackingEvent(
    val action: TrackingAction,
    val metadata: Map<String, Any> = emptyMap(),
)

// Existing metadata entries take precedence over the additional ones.
fun TrackingEvent.withAdditionalMetadata(additionalMetadata: Map<String, Any>): TrackingEvent =
    copy(metadata = additionalMetadata + metadata)
