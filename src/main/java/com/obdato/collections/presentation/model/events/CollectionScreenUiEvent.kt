/*
 * Names the actions the collection screen reacts to: setup, opening or closing the
 * create-collection sheet, and a newly created collection; being sealed, an exhaustive when must
 * handle each.
 */
package com.obdato.collections.presentation.model.events

import com.obdato.collections.domain.model.PropertyCollection

sealed interface CollectionScreenUiEvent {
    data object Initialize : CollectionScreenUiEvent

    data object OpenCreateCollectionBottomSheet : CollectionScreenUiEvent

    data object CloseCreateCollectionBottomSheet : CollectionScreenUiEvent

    data class CollectionCreated(val collection: PropertyCollection) : CollectionScreenUiEvent
}
