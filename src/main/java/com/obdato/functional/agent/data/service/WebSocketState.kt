package com.obdato.functional.agent.data.service

import com.obdato.functional.agent.domain.model.WebSocketConnectionState

/**
 * Immutable connection state management
 */
data class WebSocketState(
    val connectionStatus: WebSocketConnectionState = WebSocketConnectionState.Disconnected,
    val unreadCount: Int = 0,
    val reconnectAttempt: Int = 0,
    val shouldReconnect: Boolean = false,
    val authFailureCount: Int = 0,
    val lastClearTimestamp: Long = 0L,
    val isAppInBackground: Boolean = false,
    // Track when connecting started
    val connectingStartedAt: Long? = null,
    // Cold-start gate: whether the first WebSocket connection attempt has resolved
    val coldStartGateCompleted: Boolean = false,
)
