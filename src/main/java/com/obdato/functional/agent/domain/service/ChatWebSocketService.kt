package com.obdato.functional.agent.domain.service

import kotlinx.coroutines.flow.StateFlow

/**
 * Connection state is a StateFlow, so a new collector immediately receives the latest value.
 */
interface ChatWebSocketService {
    
    /**
     * Observe websocket connection state
     */
    fun observeConnectionState(): StateFlow<ChatWebSocketConnectionState>
    
    /**
     * Connect to websocket
     */
    fun connect()
}
