package com.obdato.functional.agent.data.service

/**
 * WebSocket IO operations: the side-effects the state machine needs.
 */
internal interface WebSocketIo {
    /**
     * Request a new connection to the provided [url].
     */
    fun connect(url: String)

    /**
     * Request to disconnect the existing connection from the server.
     */
    fun disconnect()

    /**
     * Request to reconnect after disconnect.
     */
    fun reconnect()

    /**
     * Send a message to the server using provided [payload].
     * @param description is the description of the types of [payload] for logging and debugging purposes.
     */
    fun send(
        payload: String,
        description: String,
    )
}
