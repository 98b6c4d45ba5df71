/*
 * Hub screen state: Idle, or a list of sections with no default.
 */
package com.obdato.hub.presentation.model.states

sealed class HubUiState {
    data object Idle : HubUiState()

    data class DisplayingContent(
        val sections: List<HubSection>
    ) : HubUiState()
}
