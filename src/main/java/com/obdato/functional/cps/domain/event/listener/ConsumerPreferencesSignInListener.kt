/*
 * Reacts to authentication events by saving the user's consumer preferences in the background.
 * Non-guest logins and sign-ups each launch the save use case on the injected scope. Any exception
 * the save throws is logged rather than propagated.
 */
package com.obdato.functional.cps.domain.event.listener

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConsumerPreferencesSignInListener(
    private val saveConsumerPreferencesUseCase: SaveConsumerPreferencesUseCase,
    private val scope: CoroutineScope,
) : AuthenticationEventListener {
    private fun sendConsumerPreferences() {
        // Returns at once because the save runs asynchronously, so the authentication caller never
        // waits for it.
        scope.launch {
            // Failures are caught inside the coroutine and only their message is logged.
            try {
                saveConsumerPreferencesUseCase()
            } catch (e: Exception) {
                RealtorLog.e(
                    ConsumerPreferencesSignInListener::class.java.toString(),
                    "sendConsumerPreferences exception: ${e.message}"
                )
            }
        }
    }

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.Login -> {
                // Guest logins are skipped, and any other event falls through to the no-op branch.
                if (!event.isGuestAccount) {
                    sendConsumerPreferences()
                }
            }
            is AuthenticationEvent.SignUp -> {
                sendConsumerPreferences()
            }
            else -> Unit
        }
    }
}
