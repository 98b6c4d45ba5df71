package com.belvelix.realtor.bottombarnavigation

import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Auth listener of the account screen: emits a refresh trigger on sign-out, login and sign-up
 * events, so the screen shows the current user.
 */
@Singleton
class AccountAuthListener @Inject constructor() : AuthenticationEventListener {

    /**
     * Keeps the latest trigger, so a collector that subscribes after the event still gets it.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val refreshTrigger: SharedFlow<Unit> = _refreshTrigger.asSharedFlow()

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.SignOut,
            is AuthenticationEvent.Login,
            is AuthenticationEvent.SignUp -> _refreshTrigger.tryEmit(Unit)

            is AuthenticationEvent.AccountDeletion -> {
                // The account screen closes after a deletion; nothing to refresh.
            }
        }
    }
}
