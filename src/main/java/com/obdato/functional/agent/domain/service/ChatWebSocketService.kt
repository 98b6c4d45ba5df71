/*
 * Declares a chat websocket client whose connection state is read as a StateFlow, so collectors
 * always get a current value.
 */
package com.obdato.functional.agent.domain.service

import com.obdato.functional.agent.domain.model.WebSocketConnectionState
import kotlinx.coroutines.flow.StateFlow

interface ChatWebSocketService {
    
    /**
     * Observe websocket connection state
     */
    fun observeConnectionState(): StateFlow<WebSocketConnectionState>
    
    /**
     * Connect to websocket
     */
    fun connect()
}
