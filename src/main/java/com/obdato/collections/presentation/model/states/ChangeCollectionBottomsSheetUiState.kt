/*
 * Models each state of a bottom sheet that adds a property to collections or removes it from them,
 * as one sealed hierarchy so a `when` over it can cover every case. The content state keeps the
 * pending additions and removals as string sets next to the collections grouped for display. The
 * completed state carries counts and flags. The error state pairs the throwable with a string
 * resource that defaults to a generic message.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.R
import com.obdato.collections.presentation.model.CollectionUiModel

sealed class ChangeCollectionBottomsSheetUiState {
    /**
     * Idle state.
     */
    data object Idle : ChangeCollectionBottomsSheetUiState() {
        /**
         * Returns a fixed name so log and debug output shows the state plainly.
         */
        override fun toString(): String = "Idle"
    }
    
    /**
     * Loading state.
     */
    data object Loading : ChangeCollectionBottomsSheetUiState() {
        /**
         * Uses the same fixed-name rule as Idle.
         */
        override fun toString(): String = "Loading"
    }
    
    /**
     * State holding the collections shown in the sheet and the pending additions and removals.
     */
    data class DisplayingContent(
        val collections: List<CollectionUiModel> = emptyList(),
        val propertyId: String = "",
        val collectionsToAddProperty: Set<String> = emptySet(),
        val collectionsToRemoveProperty: Set<String> = emptySet(),
        val isSubmitting: Boolean = false,
        val favouriteHomesCollection: CollectionUiModel? = null,
        val regularCollections: List<CollectionUiModel> = emptyList(),
        val firstRegularCollection: CollectionUiModel? = null,
        val remainingCollectionPairs: List<Pair<CollectionUiModel?, CollectionUiModel?>> = emptyList()
    ) : ChangeCollectionBottomsSheetUiState()
    
    /**
     * State indicating that changes were applied.
     */
    data class Completed(
        val addedCount: Int,
        val removedCount: Int,
        val hasAddedCollections: Boolean,
        val hasRemovedCollections: Boolean
    ) : ChangeCollectionBottomsSheetUiState()
    
    /**
     * Represents an error state.
     */
    data class Error(
        val error: Throwable,
        val messageResId: Int = R.string.default_error_message
    ) : ChangeCollectionBottomsSheetUiState()
}
