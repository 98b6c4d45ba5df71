/*
 * Sends WebSocket connection events to RealtorLog. Connection attempts, latencies and most
 * disconnects become plain info lines. Failures and two specific disconnect reasons are recorded
 * through logException under the RMN chat WebSocket action and the RMN analytics group. The class
 * holds no state, so its methods may be called in any order.
 */
package com.obdato.functional.agent.data.service

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * Production telemetry for WebSocket connections.
 * Logs to RealtorLog and reports failures as exceptions.
 */
class WebSocketTelemetryImpl : WebSocketTelemetry {
    override fun reportConnectionAttempt(attemptNumber: Int) {
        RealtorLog.i("WebSocketTelemetry", "WebSocket connection attempt: $attemptNumber")
    }

    override fun reportFailure(
        failureType: FailureType,
        responseCode: Int?,
        throwable: Throwable?,
    ) {
        // Include throwable if available
        val exceptionToLog = throwable ?: RuntimeException(failureType.toString())
        // When no throwable is passed, a RuntimeException named after the failure type is created,
        // so there is always an exception to record. The response code appears only in the message
        // text, for example "responseCode=null" when absent.
        RealtorLog.logException(
            throwable = exceptionToLog,
            action = Action.RMN_CHAT_WEBSOCKET_EXCEPTION,
            group = DevAnalyticGroup.RMN,
            message = "failureType=$failureType, responseCode=$responseCode",
        )
    }

    override fun reportDisconnect(reason: DisconnectReason) {
        val message = "WebSocket disconnected: $reason"

        // Only warn for unexpected disconnects
        when (reason) {
            // Only MaxRetriesReached and AuthCircuitBreakerOpen are recorded as exceptions. Every
            // other reason falls to the info log below.
            DisconnectReason.MaxRetriesReached,
            DisconnectReason.AuthCircuitBreakerOpen,
            -> {
                RealtorLog.logException(
                    throwable = RuntimeException(message),
                    action = Action.RMN_CHAT_WEBSOCKET_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                    message = "reason=$reason",
                )
            }
            else -> {
                RealtorLog.i("WebSocketTelemetry", message)
            }
        }
    }

    /**
     * Latency is written only as an info line and is not reported as an analytics event.
     */
    override fun reportLatency(latencyMs: Long) {
        RealtorLog.i("WebSocketTelemetry", "WebSocket connected, latency=${latencyMs}ms")
    }
}
