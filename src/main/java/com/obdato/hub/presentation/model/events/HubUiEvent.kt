package com.obdato.hub.presentation.model.events

sealed interface HubUiEvent {
    /** [maxToursInPreview] upcoming tours are shown before "view all". */
    data class Initialize(val maxToursInPreview: Int = 3) : HubUiEvent
}
