/*
 * Sealed base type for search states; no subclasses are declared here.
 */
package com.obdato.feature.ftue.presentation.model.states

sealed class SearchState {
}
