/*
 * Sealed events for a saved-listings section: the singletons Initialize and ReLoadListings.
 */
package com.obdato.collections.presentation.model.events

sealed class SavedListingSectionUiEvent {
    data object Initialize : SavedListingSectionUiEvent()

    data object ReLoadListings : SavedListingSectionUiEvent()
}
