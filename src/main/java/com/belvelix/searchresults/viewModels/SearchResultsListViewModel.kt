/*
 * Exposes a state stream for a search results list, fed by the flow that ObserveRmnModeUseCase
 * returns. Collection starts in init on viewModelScope, so it runs from construction until the
 * ViewModel is cleared, and each emitted Result becomes DisplayingContent or Error.
 */
package com.belvelix.searchresults.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.searchresults.domain.usecase.ObserveRmnModeUseCase
import com.belvelix.searchresults.ui.model.RmnModeState
import com.belvelix.searchresults.ui.model.events.SearchResultsListEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SearchResultsListViewModel @Inject constructor(private val observeRmnModeUseCase: ObserveRmnModeUseCase) :
    ViewModel() {

    /**
     * Holds Idle until the first emission arrives.
     */
    private val _state: MutableStateFlow<RmnModeState> = MutableStateFlow(RmnModeState.Idle)
    val state: StateFlow<RmnModeState> = _state.asStateFlow()

    fun onEvent(event: SearchResultsListEvent) {
    }

    init {
        // A failed Result keeps collection going, but an exception thrown upstream is turned into
        // Error by catch and ends the flow, so state stops changing after it.
        observeRmnModeUseCase()
            .onEach { result ->
                result.fold(
                    onSuccess = { _state.value = RmnModeState.DisplayingContent(it) },
                    onFailure = { throwable -> _state.value = RmnModeState.Error(throwable) },
                )
            }
            .catch { _state.value = RmnModeState.Error(it) }
            .launchIn(viewModelScope)
    }
}
