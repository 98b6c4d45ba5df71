/*
 * Three payload-free events for initializing a section and showing or hiding agent detail.
 */
package com.obdato.functional.agent.presentation.model.events

sealed interface MyAgentSectionUiEvent {
    data object Initialize : MyAgentSectionUiEvent
    data object ShowAgentDetail : MyAgentSectionUiEvent
    data object HideAgentDetail : MyAgentSectionUiEvent
}
