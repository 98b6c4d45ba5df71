/*
 * Turns authentication callbacks into a shared refresh signal. The callback launches the emission
 * in the application scope, so it returns without waiting. Collectors observe refreshTrigger.
 */
package com.belvelix.realtor.main.menu.auth

import com.belvelix.realtor_core.di.ApplicationScope
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Auth listener that emits a refresh trigger on sign-out, login and sign-up events.
 */
@Singleton
class MenuAuthListener @Inject constructor(
  @ApplicationScope private val applicationScope: CoroutineScope,
) : AuthenticationEventListener {

  /**
   * replay = 1 keeps the latest trigger, so a collector that subscribes after a login or sign-out
   * still receives one refresh.
   */
  private val _refreshTrigger = MutableSharedFlow<Unit>(
    replay = 1,
    extraBufferCapacity = 0
  )
  val refreshTrigger: SharedFlow<Unit> = _refreshTrigger.asSharedFlow()

  override fun onAuthenticationEvent(event: AuthenticationEvent) {
    when (event) {
      is AuthenticationEvent.SignOut,
      is AuthenticationEvent.Login,
      is AuthenticationEvent.SignUp -> {
        // emit is a suspending call, so it runs in a coroutine rather than on the caller's thread.
        applicationScope.launch {
          _refreshTrigger.emit(Unit)
        }
      }

      is AuthenticationEvent.AccountDeletion -> {
        // No refresh needed
      }
    }
  }
}
