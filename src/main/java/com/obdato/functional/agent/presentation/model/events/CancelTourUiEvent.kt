/*
 * Tour-cancel events: Initialize supplies property info; three data-free objects request the
 * cancel, mark an error handled and reset state.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed class CancelTourUiEvent {
    data class Initialize(val propertyInfo: RmnPropertyInfo) : CancelTourUiEvent()
    data object CancelTour : CancelTourUiEvent()
    data object ErrorHandled : CancelTourUiEvent()
    data object ResetState : CancelTourUiEvent()
}
