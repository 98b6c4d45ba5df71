/*
 * Turns sign-up authentication events into SignUpFlowResult values, each with status SIGNED_UP,
 * that collectors of signUpStatusFlow receive; every other event type is ignored.
 */
package com.belvelix.realtor.account.loginsignup.signup

import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class SignupAuthListener @Inject constructor() : AuthenticationEventListener {

    /**
     * With no replay, results emitted while nobody collects are lost; the single extra slot lets
     * the non-suspending tryEmit hold one pending value for slow collectors, and its false return
     * is ignored when that slot is full.
     */
    private val _signUpStatusFlow = MutableSharedFlow<SignUpFlowResult>(replay = 0, extraBufferCapacity = 1)
    val signUpStatusFlow: SharedFlow<SignUpFlowResult> = _signUpStatusFlow.asSharedFlow()

    private fun handleSignUpSuccess(emailOptIn: Boolean) {
        _signUpStatusFlow.tryEmit(SignUpFlowResult(LoginSignUpStatus.SIGNED_UP, emailOptIn))
    }

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        if (event is AuthenticationEvent.SignUp) {
            handleSignUpSuccess(event.emailOptIn)
        }
    }

}
