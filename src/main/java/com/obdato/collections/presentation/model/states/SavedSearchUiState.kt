package com.obdato.collections.presentation.model.states

sealed class SavedSearchUiState {
    data object Idle : SavedSearchUiState()
    data class DisplayingContent(val savedSearches: List<Any>) : SavedSearchUiState()
    /**
     * Message may be null, so the screen needs its own fallback text.
     */
    data class Error(val message: String?) : SavedSearchUiState()
}
