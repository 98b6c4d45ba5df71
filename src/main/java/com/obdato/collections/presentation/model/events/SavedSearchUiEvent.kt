/*
 * Sealed event type with a single singleton event, Initialize.
 */
package com.obdato.collections.presentation.model.events

sealed class SavedSearchUiEvent {
    data object Initialize : SavedSearchUiEvent()
}
