/*
 * Sealed events: a singleton Initialize and OnCollectionClick, which carries a non-null collection
 * id.
 */
package com.obdato.collections.presentation.model.events

sealed class SharedCollectionsViewAllUiEvent {
    data object Initialize : SharedCollectionsViewAllUiEvent()

    data class OnCollectionClick(
        val collectionId: String,
    ) : SharedCollectionsViewAllUiEvent()
}
