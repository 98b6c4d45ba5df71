/*
 * Describes the tour-request screen as idle, loading, showing content, or finished.
 */
package com.obdato.functional.agent.presentation.model.states

import com.obdato.functional.agent.presentation.model.RequestTourUiModel
import com.obdato.functional.agent.presentation.model.TimeframeOption

sealed class RequestTourUiState {
    data object Idle : RequestTourUiState()
    data object Loading : RequestTourUiState()
    /**
     * Both flags lack defaults, so construction must pass each, and nothing here keeps them from
     * both being true.
     */
    data class DisplayingContent(
        val model: RequestTourUiModel,
        val selectedTimeframe: TimeframeOption,
        val sendingRequest: Boolean,
        val sendRequestFailed: Boolean,
    ) : RequestTourUiState()

    data object Success : RequestTourUiState()
}
