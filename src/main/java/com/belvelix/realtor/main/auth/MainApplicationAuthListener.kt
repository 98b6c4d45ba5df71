/*
 * Reacts to authentication events by keeping the hidden-listings repository tied to the current
 * member and, on sign-out, clearing the app's notifications. onAuthenticationEvent routes each
 * event type to a handler: login and sign-up pass the event's member id, sign-out passes null, and
 * account deletion does nothing. Repository updates run as coroutines on the injected application
 * scope, so the listener returns before they finish and their failures are only logged.
 */
package com.belvelix.realtor.main.auth

import android.app.NotificationManager
import android.content.Context
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.repositories.hidelisting.IHideListingRepository
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Singleton
class MainApplicationAuthListener @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hideListingRepository: IHideListingRepository,
    @ApplicationScope private val applicationScope: CoroutineScope
) : AuthenticationEventListener {

    private companion object {
        private const val TAG = "MainApplicationAuthListener"
    }

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.SignOut -> handleSignOut()
            is AuthenticationEvent.Login -> handleLoginAndSignUp(event.memberId)
            is AuthenticationEvent.SignUp -> handleLoginAndSignUp(event.memberId)
            is AuthenticationEvent.AccountDeletion -> {}
        }
    }

    private fun handleSignOut() {
        // A null id clears the previous member's hidden listings from the repository.
        updateHideListingsRepository(null)
        clearNotifications()
    }

    /**
     * Cancels all of this app's posted notifications. A null manager is skipped, and any exception
     * is logged instead of escaping into the event callback.
     */
    private fun clearNotifications() {
        try {
            val notificationManager = context.getSystemService(
                NotificationManager::class.java
            )
            notificationManager?.cancelAll()
        } catch (e: Exception) {
            RealtorLog.e(TAG, "Failed to clear notifications on sign-out", e)
        }
    }

    private fun handleLoginAndSignUp(memberId: String?) {
        updateHideListingsRepository(memberId)
    }

    /**
     * Returns the launched Job, which the handlers above ignore. Each event starts its own
     * coroutine, so nothing here waits for one update to finish before the next begins.
     */
    private fun updateHideListingsRepository(memberId: String?): Job =
        applicationScope.launch {
            try {
                // An empty member id leaves the repository untouched; a null one (sign-out) clears it.
                if (memberId == null || memberId.isNotEmpty()) {
                    hideListingRepository.setRdcMemberId(memberId)
                }
            } catch (e: Exception) {
                RealtorLog.e(TAG, "Failed to update hidden listings on login/sign-up/sign-out", e)
            }
        }
}
