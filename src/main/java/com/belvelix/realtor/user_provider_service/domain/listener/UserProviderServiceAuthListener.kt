/*
 * Turns authentication events into User snapshots and passes each one to
 * UserProviderService.updateUser. Login and sign-up send the event's member id and the current
 * tracking visitor id from settings. Sign-out and account deletion send an empty user with NO_USER
 * status.
 */
package com.belvelix.realtor.user_provider_service.domain.listener

import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserProviderServiceAuthListener @Inject constructor(
    private val userProviderService: UserProviderService,
    private val settings: ISettings
) : AuthenticationEventListener {

    /**
     * A guest login is marked GUEST_USER and any other login ACTIVE_USER. A newly created guest
     * account reports FirstTimeGuestUser instead of Login.
     */
    private fun handleLogin(event: AuthenticationEvent.Login) =
        userProviderService.updateUser(
            User(
                memberId = event.memberId,
                clientVisitorId = settings.getTrackingVisitorId(),
                loginStatus = if(event.isGuestAccount) UserStatus.GUEST_USER else UserStatus.ACTIVE_USER,
                updateEvent = if(event.isNewGuestAccount) UpdateEvent.FirstTimeGuestUser else UpdateEvent.Login
            )
        )

    /**
     * Member and visitor ids are cleared to null so the user service sees no signed-in identity.
     */
    private fun handleLogout() = userProviderService.updateUser(
            User(
                memberId = null,
                clientVisitorId = null,
                loginStatus = UserStatus.NO_USER,
                updateEvent = UpdateEvent.Logout
            ))

    /**
     * Sign-up always yields ACTIVE_USER and is reported with the Login event, the same as an
     * ordinary login.
     */
    private fun handleSignUp(event: AuthenticationEvent.SignUp) =
            userProviderService.updateUser(
                    User(
                            memberId = event.memberId,
                            clientVisitorId = settings.getTrackingVisitorId(),
                            loginStatus = UserStatus.ACTIVE_USER,
                            updateEvent = UpdateEvent.Login
                    ))

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        // Account deletion and sign-out share one branch and are handled as the same logout.
        when(event) {
            is AuthenticationEvent.Login -> handleLogin(event)
            is AuthenticationEvent.SignUp -> handleSignUp(event)
            is AuthenticationEvent.AccountDeletion,
            is AuthenticationEvent.SignOut -> handleLogout()
        }
    }


}
