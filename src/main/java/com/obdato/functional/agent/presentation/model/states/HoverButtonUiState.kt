/*
 * Sealed button states; ReadyToOpenWebView carries the URL and request headers for opening a web
 * view.
 */
package com.obdato.functional.agent.presentation.model.states

sealed class HoverButtonUiState {
    data object Idle : HoverButtonUiState()
    data class ReadyToOpenWebView(val url: String, val headers: Map<String, String>) : HoverButtonUiState()
    data object Error : HoverButtonUiState()
}
