/*
 * Lets any thread report SDK errors without suspending: reportError offers each error to a
 * buffered actor, which emits it on errorFlow for collectors of the read-only errors view.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ErrorBus {
    /**
     * With no replay, errors emitted while nothing collects are lost.
     */
    val errorFlow = MutableSharedFlow<TorsaZoError>()
    val errors: SharedFlow<TorsaZoError> = errorFlow.asSharedFlow()
    val errorChannel: SendChannel<TorsaZoError> =
        CoroutineScopes.errorReportScope.actor(capacity = Channel.BUFFERED, block = ErrorForwardLambda())

    fun reportError(error: TorsaZoError) {
        val trySendResult = errorChannel.trySend(error)
        if (!trySendResult.isSuccess) {
            error.toString()
        }
    }
}
