/*
 * States for the saved searches screen: idle, a list of the user's saved searches, or an error
 * whose message may be null.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.UserSavedSearch

sealed class MySavedSearchState {
    data object Idle : MySavedSearchState()
    data class DisplayingContent(val savedSearches: List<UserSavedSearch>) : MySavedSearchState()
    data class Error(val message: String?) : MySavedSearchState()
}
