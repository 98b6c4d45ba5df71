/*
 * Marker interface with no members, giving my-offers UI events one common type.
 */
package com.obdato.hub.presentation.model.events

interface MyOffersUiEvent
