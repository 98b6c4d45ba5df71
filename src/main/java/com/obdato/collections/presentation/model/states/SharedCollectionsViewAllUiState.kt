/*
 * Holds one screen state at a time for the shared-collections list: loading, idle, the collections
 * to show, or an error with an optional message.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.CollectionUiModel

sealed class SharedCollectionsViewAllUiState {
    data object Loading : SharedCollectionsViewAllUiState()
    data object Idle : SharedCollectionsViewAllUiState()
    data class DisplayingContent(val sharedCollections: List<CollectionUiModel>) : SharedCollectionsViewAllUiState()
    data class Error(val message: String?) : SharedCollectionsViewAllUiState()
}
