/*
 * Sealed UI state with a single case, the Idle object.
 */
package com.obdato.hub.presentation.model.states

sealed class MyOffersUiState {
    data object Idle : MyOffersUiState()
}
