package com.obdato.functional.authentication.domain.event.broadcaster

import com.obdato.functional.authentication.domain.model.AuthenticationEvent

/**
 * Broadcasts authentication state changes to registered listeners.
 */
interface AuthenticationEventBroadcaster {
    /**
     * Returns Unit, so callers get no signal when a listener fails.
     */
    fun broadcast(event: AuthenticationEvent)
}
