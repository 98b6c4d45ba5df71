/*
 * Registers the device as a guest session whenever the observed auth state is Unauthenticated,
 * once the auth-rewrite flag is on. start launches a coroutine in the application scope that reads
 * the flag. On the first enabled call it subscribes to rdcAuth.authState for the life of that
 * scope. Each Unauthenticated emission reads the tracking visitor id, calls registerDevice and
 * reports the outcome, or a missing id, to the tracker manager. The isStarted flag is the only
 * shared state.
 */
package com.belvelix.realtor.auth

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import com.obdato.functional.authentication.domain.model.AuthState
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Orchestrates guest session creation based on auth state.
 * When the auth state becomes Unauthenticated, creates a guest device
 * session using the tracking visitor id.
 *
 * Only starts observing when auth rewrite is enabled.
 */
@Singleton
class AuthSessionOrchestrator @Inject constructor(
    private val rdcAuth: RdcAuth,
    private val settings: ISettings,
    private val getAuthRewriteEnabledSafeUseCase: GetAuthRewriteEnabledSafeUseCase,
    private val rdcTrackerManager: RDCTrackerManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {
    /**
     * Set only after the flag check passes, so a call made while the flag is off leaves it false
     * and a later start can still subscribe; compareAndSet lets only one concurrent caller
     * subscribe.
     */
    private val isStarted = AtomicBoolean(false)

    /**
     * Starts observing auth state and creates guest sessions when needed.
     * Checks whether auth rewrite is enabled in the application scope to gate execution.
     * Idempotent.
     */
    fun start() {
        applicationScope.launch {
            // Read on every start call inside the launched coroutine, so start returns before the
            // flag is known.
            val enabled = getAuthRewriteEnabledSafeUseCase()
            if (enabled && isStarted.compareAndSet(false, true)) {
                observeAuthState()
            }
        }
    }

    private fun observeAuthState() {
        // The Job from launchIn is not kept, so collection lasts until applicationScope is
        // cancelled; onEach suspends, so a slow registerDevice delays the handling of later
        // states.
        rdcAuth.authState
            .onEach { currentState ->
                handleAuthStateChange(currentState)
            }
            .launchIn(applicationScope)
    }

    private suspend fun handleAuthStateChange(currentState: AuthState) {
        // Each Unauthenticated emission starts a fresh registration attempt, with no
        // de-duplication here; all other states are ignored.
        when (currentState) {
            is AuthState.Unauthenticated -> {
                createGuestSession()
            }
            is AuthState.Authenticated,
            is AuthState.Guest,
            is AuthState.Initializing -> {
                /* no-op */
            }
        }
    }

    private suspend fun createGuestSession() {
        val deviceId = settings.trackingVisitorId
        // Null, empty or whitespace-only ids are reported as a major handled exception, and no
        // registration is attempted.
        if (deviceId.isNullOrBlank()) {
            trackDeviceIdUnavailable()
            return
        }
        // Success and failure are each reported once, and the failure's throwable is forwarded
        // unchanged.
        rdcAuth
            .registerDevice(deviceId)
            .onSuccess {
                trackGuestSessionSuccess()
            }
            .onFailure { error ->
                trackGuestSessionFailure(error)
            }
    }

    private fun trackDeviceIdUnavailable() {
        // A new IllegalStateException is created so the missing-id case is logged under the same
        // action as registration failures, told apart only by the extra reason attribute.
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.AUTH_DEVICE_ERROR,
                throwable = IllegalStateException(ERROR_MSG_DEVICE_ID_UNAVAILABLE),
                attributes = mapOf(
                    ATTR_REASON to REASON_DEVICE_ID_NULL_OR_BLANK,
                    ATTR_SOURCE to SOURCE
                ),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    private fun trackGuestSessionFailure(error: Throwable) {
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.AUTH_DEVICE_ERROR,
                throwable = error,
                attributes = mapOf(ATTR_SOURCE to SOURCE),
                group = DevAnalyticGroup.AUTHENTICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    private fun trackGuestSessionSuccess() {
        // Success is logged as a custom event, not an exception, with only the source attribute
        // and no severity.
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.AUTH_DEVICE_GRANT_LOGIN_SUCCESSFUL,
                attributes = mapOf(ATTR_SOURCE to SOURCE),
                group = DevAnalyticGroup.AUTHENTICATION
            ),
            TrackingDestination.NEW_RELIC
        )
    }

    /**
     * SOURCE tags every event this class sends to the NEW_RELIC destination; the reason attribute
     * appears only on the missing-id event.
     */
    private companion object {
        private const val SOURCE = "AuthSessionOrchestrator"
        private const val ERROR_MSG_DEVICE_ID_UNAVAILABLE = "Device ID unavailable for guest session creation"
        private const val ATTR_REASON = "reason"
        private const val ATTR_SOURCE = "source"
        private const val REASON_DEVICE_ID_NULL_OR_BLANK = "trackingVisitorId_null_or_blank"
    }
}
