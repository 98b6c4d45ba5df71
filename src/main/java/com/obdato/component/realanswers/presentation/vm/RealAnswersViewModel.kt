/*
 * Hilt-injected view model that only forwards: it exposes the state holder's StateFlow and passes
 * each UI event straight to the holder.
 */
package com.obdato.component.realanswers.presentation.vm

import androidx.lifecycle.ViewModel
import com.obdato.component.realanswers.presentation.state.RealAnswersStateHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class RealAnswersViewModel @Inject constructor(
    private val stateHolder: RealAnswersStateHolder
) : ViewModel() {
    /**
     * References the holder's own flow, so collectors see its updates directly.
     */
    val state: StateFlow<RealAnswersUiState> = stateHolder.uiState

    fun onEvent(event: RealAnswersUiEvent) {
        stateHolder.onEvent(event)
    }
}
