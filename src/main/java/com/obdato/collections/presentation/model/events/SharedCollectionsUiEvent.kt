/*
 * Sealed event class whose one subtype is the Initialize singleton.
 */
package com.obdato.collections.presentation.model.events

sealed class SharedCollectionsUiEvent {
    data object Initialize : SharedCollectionsUiEvent()
}
