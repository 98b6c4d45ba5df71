/*
 * Sealed base class for UI events; it declares no subclasses.
 */
package com.obdato.foryou.presentation.model.events

sealed class ForYouUiEvents() {
}
