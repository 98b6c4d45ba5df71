/*
 * Actor body for ErrorBus: forwards each queued error, in order, to errorFlow until the channel
 * closes.
 */
package com.torsazo.sdk.internal

import com.torsazo.sdk.TorsaZoError
import kotlinx.coroutines.channels.ActorScope

final class ErrorForwardLambda : suspend (ActorScope<TorsaZoError>) -> Unit {

    override suspend fun invoke(actorScope: ActorScope<TorsaZoError>) {
        for (e in actorScope.channel) {
            ErrorBus.errorFlow.emit(e)
        }
    }

}
