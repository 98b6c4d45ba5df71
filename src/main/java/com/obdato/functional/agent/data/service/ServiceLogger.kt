package com.obdato.functional.agent.data.service

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Logger for the WebSocket service.
 * Log events are queued on a [MutableSharedFlow] and written by a collector launched on the
 * caller-supplied scope, so the log methods are safe to call from any thread.
 * Critical events are reported to analytics via RealtorLog/logException; the others go to RealtorLog.
 */
@Instrumented
internal class ServiceLogger(
    private val tag: String,
    scope: CoroutineScope,
) {
    // Events are collected by a loop launched on the caller-supplied [scope].
    private val eventFlow =
        MutableSharedFlow<LogEvent>(
            replay = 0,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * The collector runs for the life of the scope, and cancelling the scope stops all writes. Up
     * to 64 events wait in the buffer; after that, the oldest queued event is discarded to make
     * room.
     */
    init {
        // One collector writes events in emission order, so RealtorLog calls for this logger never
        // overlap. An exception from any RealtorLog call reaches catch, which ends collection, and
        // the launched job completes.
        eventFlow
            .onEach { event ->
                when (event) {
                    is LogEvent.Debug -> RealtorLog.d(tag, event.message)
                    is LogEvent.Info -> RealtorLog.i(tag, event.message)
                    is LogEvent.Warn -> RealtorLog.w(tag, event.message)
                    is LogEvent.Error -> RealtorLog.e(tag, event.message, event.throwable)
                    is LogEvent.Critical ->
                        RealtorLog.logException(
                            exception = event.throwable,
                            logMessage = event.message,
                            action = Action.RMN_CHAT_WEBSOCKET_EXCEPTION,
                            analyticGroup = DevAnalyticGroup.RMN,
                        )
                }
            }.catch { t ->
                // Collector failures are logged directly, bypassing the event flow
                LogInstrumentation.e(tag, "ServiceLogger collector failed", t)
            }.launchIn(scope)
    }

    /**
     * Log a critical exception to analytics.
     */
    fun logCritical(
        message: String,
        cause: Throwable,
    ) {
        // tryEmit does not suspend, so this can be called outside a coroutine. Critical events are
        // tagged RMN_CHAT_WEBSOCKET_EXCEPTION under DevAnalyticGroup.RMN.
        if (!eventFlow.tryEmit(LogEvent.Critical(message, cause))) {
            // Fall back to direct logging if the event could not be queued
            LogInstrumentation.e(tag, message, cause)
        }
    }

    /**
     * Log a debug message.
     */
    fun logDebug(message: String) {
        if (!eventFlow.tryEmit(LogEvent.Debug(message))) {
            // Fall back to direct logging if the event could not be queued
            LogInstrumentation.d(tag, message)
        }
    }

    /**
     * Log an error message (never sent to analytics from this method).
     */
    fun logError(
        message: String,
        cause: Throwable,
    ) {
        // Unlike logCritical, this goes through RealtorLog.e, not logException.
        if (!eventFlow.tryEmit(LogEvent.Error(message, cause))) {
            // Fall back to direct logging if the event could not be queued
            LogInstrumentation.e(tag, message, cause)
        }
    }

    /**
     * Log an info message.
     */
    fun logInfo(message: String) {
        if (!eventFlow.tryEmit(LogEvent.Info(message))) {
            // Fall back to direct logging if the event could not be queued
            LogInstrumentation.i(tag, message)
        }
    }

    /**
     * Log a warning message.
     */
    fun logWarn(message: String) {
        if (!eventFlow.tryEmit(LogEvent.Warn(message))) {
            // Fall back to direct logging if the event could not be queued
            LogInstrumentation.w(tag, message)
        }
    }
}
