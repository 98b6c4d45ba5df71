/*
 * Events of the schedule tour flow: setup with the property, picking a date by its Int index,
 * submitting, and dismissing.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

sealed interface ScheduleTourUiEvent {
    data class Initialize(val propertyInfo: RmnPropertyInfo) : ScheduleTourUiEvent
    data class SelectDate(val index: Int) : ScheduleTourUiEvent
    data object Submit : ScheduleTourUiEvent
    data object Dismiss : ScheduleTourUiEvent
}
