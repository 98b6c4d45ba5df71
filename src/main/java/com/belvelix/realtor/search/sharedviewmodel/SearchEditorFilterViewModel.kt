/*
 * Passes requests from a search editor or filter screen to its observers through a single LiveData
 * stream. Each setter replaces the current value with one FilterState subtype, so observers must
 * switch on its type and see only the latest request.
 */
package com.belvelix.realtor.search.sharedviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.belvelix.realtor.search.criteria.AbstractSearchCriteria

@HiltViewModel
class SearchEditorFilterViewModel @Inject constructor(): ViewModel() {

    sealed class FilterState {
        data class RunSearch(val searchCriteria: AbstractSearchCriteria): FilterState()
        data class ImportantForAccessibilityMode(val mode: Int): FilterState()
    }

    private val _filterState = MutableLiveData<FilterState>()
    val filterState get() = _filterState

    /**
     * LiveData's value setter must run on the main thread. An observer that is inactive when a
     * second setter call lands receives only that later state.
     */
    fun runSearch(searchCriteria: AbstractSearchCriteria) {
        filterState.value = FilterState.RunSearch(searchCriteria)
    }

    fun setAccessibilityMode(mode: Int) {
        filterState.value = FilterState.ImportantForAccessibilityMode(mode)
    }
}
