package com.belvelix.realtor.myhome.uiStates

/**
 * What the My Home web screen shows: the page (with whether the user is connected to an agent and
 * whether the toolbar shows), a token refresh in progress, or a failed refresh.
 */
sealed interface MyHomeUiState {
    data class Success(
        val isConnected: Boolean,
        val isToolbarVisible: Boolean,
    ) : MyHomeUiState

    data object Loading : MyHomeUiState

    data object Error : MyHomeUiState
}
