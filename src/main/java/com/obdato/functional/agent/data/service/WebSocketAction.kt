package com.obdato.functional.agent.data.service

/**
 * Actions that can be dispatched to the WebSocket state machine.
 */
internal sealed interface WebSocketAction {
    /**
     * User of the state machine attempts to start a new connection.
     */
    data object Start : WebSocketAction

    /**
     * User of the state machine disconnects the WebSocket connection from server
     */
    data object Disconnect : WebSocketAction

    /**
     * WebSocket connects with success to the provided [url]
     */
    data class ConnectionOpened(
        val url: String,
    ) : WebSocketAction

    /**
     * WebSocket receives a message from the server.
     */
    data class MessageReceived(
        val text: String,
    ) : WebSocketAction

    /**
     * WebSocket connection is closed with the given [code]
     */
    data class ConnectionClosed(
        val code: Int,
    ) : WebSocketAction

    /**
     * WebSocket connection has failed with [t]. [responseCode] is provided if there is one.
     */
    data class ConnectionFailed(
        val t: Throwable,
        val responseCode: Int?,
        val isNetworkAvailable: Boolean,
        val isTokenRefreshFailure: Boolean = false,
    ) : WebSocketAction

    /**
     * Signal that connection needs to be reset and reconnected.
     */
    data object ResetAndReconnect : WebSocketAction

    /**
     * Connection needs to be reset and reconnected due to refresh token rotation.
     */
    data object TokenRotation : WebSocketAction

    /**
     * Signal that a scheduled reconnect should fire.
     */
    data object ScheduledReconnectFired : WebSocketAction

    /**
     * Signal that the app is being brought to the foreground.
     */
    data object AppForegrounded : WebSocketAction

    /**
     * Signal that the app is being sent to the background.
     */
    data object AppBackgrounded : WebSocketAction

    /**
     * Disconnect as part of background transition.
     */
    data object BackgroundDisconnect : WebSocketAction

    /**
     * Signal that network was restored.
     */
    data object NetworkAvailable : WebSocketAction

    /**
     * Clear the unread count.
     */
    data object ClearUnreadCount : WebSocketAction
}
