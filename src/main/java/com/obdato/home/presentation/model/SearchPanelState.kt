/*
 * Holds search panel visibility and its compare-agents mode; both have no defaults.
 */
package com.obdato.home.presentation.model

data class SearchPanelState(
    val isVisible: Boolean,
    val compareAgents: Boolean,
)
