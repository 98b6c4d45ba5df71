/*
 * Hilt-injected ViewModel that shares one ShowSearchActionsScreenState through a StateFlow
 * starting at Default; callers push states via updateState and observers collect state.
 */
package com.obdato.functional.ftue

import androidx.lifecycle.ViewModel
import com.obdato.functional.ftue.sealed.ShowSearchActionsScreenState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ShareViewModel @Inject constructor() : ViewModel() {
    private val mutableState = MutableStateFlow<ShowSearchActionsScreenState>(ShowSearchActionsScreenState.Default)
    val state: StateFlow<ShowSearchActionsScreenState>
        get() = mutableState
    fun updateState(showSearchActionsScreenState: ShowSearchActionsScreenState) {
        // StateFlow drops equal values, so posting the same object twice emits once.
        mutableState.value = showSearchActionsScreenState
    }
}
