package com.belvelix.realtor.auth

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor.R
import com.belvelix.realtor.functional.navigation.Router
import com.belvelix.realtor_core.di.ApplicationScope
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.home.navigation.HomeLoginAgainTarget
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Asks a member whose session ended because its token could not be refreshed to sign in again,
 * as the legacy path's signOutOnTokenFailure does. All other authentication events are ignored.
 */
@Singleton
class LoginAgainAuthListener @Inject constructor(
    private val router: Router,
    private val rdcTrackerManager: RDCTrackerManager,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : AuthenticationEventListener {

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        if (event !is AuthenticationEvent.SignOut || event.reason !is LogoutReason.TokenRefreshFailed) return
        rdcTrackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.AUTH_TOKEN_EXPIRED_LOGOUT_USER,
                group = DevAnalyticGroup.AUTHENTICATION,
            ),
            TrackingDestination.NEW_RELIC,
        )
        // The router's navigate suspends; the application scope outlives the screen that shows.
        applicationScope.launch {
            router.navigate(HomeLoginAgainTarget(R.string.please_sign_in))
        }
    }
}
