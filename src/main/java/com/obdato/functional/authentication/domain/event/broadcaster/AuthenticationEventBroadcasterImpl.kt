/*
 * Delivers each authentication event to every listener in a set built lazily from an injected
 * provider, so listeners are first resolved at the first broadcast. A listener that throws is
 * recorded through AuthObservability, and delivery continues to the rest.
 */
package com.obdato.functional.authentication.domain.event.broadcaster

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.observability.AuthObservability
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Provider

class AuthenticationEventBroadcasterImpl(
    private val initialListenersProvider: Provider<Collection<AuthenticationEventListener>>,
    private val authObservability: AuthObservability,
) : AuthenticationEventBroadcaster {

    /**
     * CopyOnWriteArraySet drops duplicate listeners, and iteration runs over a snapshot,
     * unaffected by concurrent changes.
     */
    private val listeners by lazy { CopyOnWriteArraySet(initialListenersProvider.get()) }

    override fun broadcast(event: AuthenticationEvent) {
        listeners.forEach { listener ->
            runCatching { listener.onAuthenticationEvent(event) }
                .onFailure { error ->
                    authObservability.recordListenerError(
                        listenerName = listener::class.java.simpleName,
                        eventName = event.toString(),
                        error = error,
                    )
                }
        }
    }
}
