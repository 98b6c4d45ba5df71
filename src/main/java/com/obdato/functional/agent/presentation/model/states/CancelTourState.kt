/*
 * Cancel-tour flow states: idle, showing content, loading, success, or an error carrying a
 * possibly null message.
 */
package com.obdato.functional.agent.presentation.model.states

sealed class CancelTourState {

    data object Idle : CancelTourState()
    data object DisplayingContent : CancelTourState()
    data object Loading : CancelTourState()
    data object Success : CancelTourState()
    data class Error(val message: String?) : CancelTourState()
}
