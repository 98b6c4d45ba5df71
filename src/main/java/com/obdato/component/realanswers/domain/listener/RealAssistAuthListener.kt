/*
 * Implements AuthenticationEventListener so the authentication module can notify it of each event,
 * and delegates the only state change to the injected ThreadIdManager's clearThreadId call.
 */
package com.obdato.component.realanswers.domain.listener

import com.obdato.component.realanswers.domain.usecase.ThreadIdManager
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent

/**
 * Clears the RealAssist thread id on sign-out and account deletion.
 */
class RealAssistAuthListener(
    private val threadIdManager: ThreadIdManager
) : AuthenticationEventListener {

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        // Login and SignUp map to Unit, so a thread id stored before those events is kept.
        when (event) {
            is AuthenticationEvent.SignOut,
            is AuthenticationEvent.AccountDeletion -> threadIdManager.clearThreadId()
            is AuthenticationEvent.Login,
            is AuthenticationEvent.SignUp -> Unit
        }
    }
}
