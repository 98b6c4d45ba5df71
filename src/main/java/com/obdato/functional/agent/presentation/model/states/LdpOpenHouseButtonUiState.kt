/*
 * Sealed states for an open-house button: idle, error, a navigation intent, shown content, or a
 * cancel-tour modal that keeps the button config.
 */
package com.obdato.functional.agent.presentation.model.states

import android.content.Intent
import com.obdato.functional.agent.presentation.model.LdpOpenHouseButtonConfig

sealed class LdpOpenHouseButtonUiState {
    data object Idle : LdpOpenHouseButtonUiState()

    /**
     * Both flags default to false, so a new state shows the button without a bottom sheet or
     * snackbar.
     */
    data class ShowingContent(
        val showBottomSheet:Boolean = false,
        val buttonUIObject: LdpOpenHouseButtonConfig,
        val showSnackBar: Boolean = false,
    ) : LdpOpenHouseButtonUiState()

    data class Error(val message: String?) : LdpOpenHouseButtonUiState()

    data class NavigateTo(val searchIntent: Intent) : LdpOpenHouseButtonUiState()

    data class ShowingCancelTourModal(val buttonUIObject: LdpOpenHouseButtonConfig) : LdpOpenHouseButtonUiState()
}
