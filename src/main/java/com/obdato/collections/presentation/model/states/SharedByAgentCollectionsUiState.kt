/*
 * Holds one screen state at a time: loading, idle, an error, or the shared collections together
 * with a single agent avatar URL.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.CollectionUiModel

sealed class SharedByAgentCollectionsUiState {
    data object Loading : SharedByAgentCollectionsUiState()
    data object Idle : SharedByAgentCollectionsUiState()
    data class DisplayingContent(
        val sharedCollections: List<CollectionUiModel>,
        val agentAvatarUrl: String
    ) : SharedByAgentCollectionsUiState()

    /**
     * The message is nullable, so an error state may carry no text.
     */
    data class Error(val message: String?) : SharedByAgentCollectionsUiState()
}
