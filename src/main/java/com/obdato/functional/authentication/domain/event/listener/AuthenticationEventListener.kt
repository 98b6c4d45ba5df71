/*
 * Receives each broadcast authentication event; anything thrown here is caught and logged by the
 * broadcaster.
 */
package com.obdato.functional.authentication.domain.event.listener

import com.obdato.functional.authentication.domain.model.AuthenticationEvent

/**
 * Listens for authentication state changes.
 */
interface AuthenticationEventListener {
    fun onAuthenticationEvent(event: AuthenticationEvent)
}
