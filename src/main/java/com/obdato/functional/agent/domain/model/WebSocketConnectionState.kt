/*
 * Closed set of WebSocket connection states; only Connected carries the URL, and only Error
 * carries the failure's throwable.
 */
package com.obdato.functional.agent.domain.model

sealed class WebSocketConnectionState {
    data object Disconnected : WebSocketConnectionState()
    data object Connecting : WebSocketConnectionState()
    data class Connected(val url: String) : WebSocketConnectionState()
    data class Error(val throwable: Throwable) : WebSocketConnectionState()
}
