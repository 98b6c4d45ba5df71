/*
 * States for the saved listings section: idle, an error whose message may be null, or content.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.CollectionUiModel

sealed class SavedListingSectionUiState {
    data object Idle : SavedListingSectionUiState()
    data class Error(val message: String?) : SavedListingSectionUiState()
    /**
     * Holds the same data as MySavedListingState.DisplayingContent, without the bottom-sheet flag.
     */
    data class DisplayingContent(
        val collections: List<CollectionUiModel>,
        val favoriteHomes: CollectionUiModel,
        val notInterestedHomes: CollectionUiModel,
    ) : SavedListingSectionUiState()
}
