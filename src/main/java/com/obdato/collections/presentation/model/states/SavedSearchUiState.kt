/*
 * Saved-search screen state: exactly one of idle, a list of saved searches, or an error whose
 * message may be null.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.UserSavedSearch

sealed class SavedSearchUiState {
    data object Idle : SavedSearchUiState()
    data class DisplayingContent(val savedSearches: List<UserSavedSearch>) : SavedSearchUiState()
    data class Error(val message: String?) : SavedSearchUiState()
}
