package com.obdato.collections.presentation.model.states

sealed class MySavedSearchState {
    data object Idle : MySavedSearchState()
    /**
     * Elements are typed Any, so readers must check each element's type themselves.
     */
    data class DisplayingContent(val savedSearches: List<Any>) : MySavedSearchState()
    data class Error(val message: String?) : MySavedSearchState()
}
