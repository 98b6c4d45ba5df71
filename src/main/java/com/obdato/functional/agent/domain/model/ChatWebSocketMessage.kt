/*
 * Sealed hierarchy, so a when covering IncomingMessage and OutgoingMessage is exhaustive without
 * else.
 */
package com.obdato.functional.agent.domain.model

sealed class ChatWebSocketMessage {
    data class IncomingMessage(
        val type: String,
        val payload: String,
    ) : ChatWebSocketMessage()

    data class OutgoingMessage(
        val type: String,
        val payload: String,
    ) : ChatWebSocketMessage()
}
