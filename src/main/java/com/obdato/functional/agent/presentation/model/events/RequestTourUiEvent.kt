/*
 * Events of the tour request flow: setup with the property and its RequestTourSource, picking a
 * timeframe, sending the request, acknowledging a shown error, and resetting the state.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.domain.model.RequestTourSource
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.TimeframeOption

sealed interface RequestTourUiEvent {
    data class Initialize(val propertyInfo: RmnPropertyInfo, val source: RequestTourSource) : RequestTourUiEvent
    data class SelectTimeframe(val timeframe: TimeframeOption) : RequestTourUiEvent
    data object SendRequest : RequestTourUiEvent
    data object ErrorHandled : RequestTourUiEvent
    data object ResetState : RequestTourUiEvent
}
