/*
 * Names the saved listings screen's events: setup, showing or dismissing its bottom sheet, and a
 * newly created collection, each of which an exhaustive when must handle.
 */
package com.obdato.collections.presentation.model.events

import com.obdato.collections.domain.model.PropertyCollection

sealed interface MySavedListingEvent {
    data object Initialize : MySavedListingEvent

    data object RenderBottomSheet : MySavedListingEvent

    data object DismissBottomSheet : MySavedListingEvent

    data class CollectionCreated(val collection: PropertyCollection) : MySavedListingEvent
}
