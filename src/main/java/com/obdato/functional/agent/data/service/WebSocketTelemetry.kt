/*
 * Defines the callbacks a WebSocket client uses to report attempts, disconnect reasons, failures
 * with an optional response code and cause, and connection latency.
 */
package com.obdato.functional.agent.data.service

/**
 * Telemetry for WebSocket connections.
 */
interface WebSocketTelemetry {
    fun reportConnectionAttempt(attemptNumber: Int)

    fun reportDisconnect(reason: DisconnectReason)

    fun reportFailure(
        failureType: FailureType,
        responseCode: Int? = null,
        throwable: Throwable? = null,
    )

    fun reportLatency(latencyMs: Long)
}
