/*
 * Sealed event type whose only event is the singleton Initialize.
 */
package com.obdato.collections.presentation.model.events

sealed class MySavedSearchEvent {
    data object Initialize : MySavedSearchEvent()
}
