/*
 * Models the schedule-tour screen as idle, done, an error with an optional message, or displayed
 * content. The content state bundles dates and selection, agent, property, and the button's event,
 * text resource and automation id, so a screen replaces them together.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.annotation.StringRes
import com.obdato.functional.agent.presentation.model.AgentProfile
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.ScheduleTourUiEvent

sealed class ScheduleTourUiState {
    data object Idle : ScheduleTourUiState()
    data object Done : ScheduleTourUiState()
    data class Error(val message: String?) : ScheduleTourUiState()
    /**
     * selectedDateIndex starts at 0 and is not checked against dates, which is empty by default
     * and typed as Any.
     */
    data class DisplayingContent(
        val dates: List<Any> = emptyList(),
        val selectedDateIndex: Int = 0,
        val agent: AgentProfile,
        val requestSent: Boolean = false,
        val selectedDate: String = "",
        val showErrorToast: Boolean = false,
        val buttonEvent: ScheduleTourUiEvent,
        @field:StringRes val buttonText: Int,
        val buttonAutomationId: String,
        @field:StringRes val tourInfoText: Int,
        val tourInfoAutomationId: String,
        val propertyInfo: RmnPropertyInfo,
    ) : ScheduleTourUiState()
}
