package com.belvelix.realtor.account.loginsignup.login

import com.belvelix.realtor.data.repository.UserManagementRepository
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hears the sign-ins of the authentication core. A guest login only records the guest's member
 * id; a member login moves the guest's stored data to the member, points the notifications store
 * at the member and reports LOGGED_IN.
 */
@Singleton
class LoginAuthListener @Inject constructor(
    private val userManagementRepository: UserManagementRepository,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
) : AuthenticationEventListener {

    private var guestMemberId: String? = null

    /**
     * Like SignupAuthListener's flow: no replay, one buffer slot for tryEmit.
     */
    private val _loginStatusFlow = MutableSharedFlow<LoginSignUpStatus>(replay = 0, extraBufferCapacity = 1)
    val loginStatusFlow: SharedFlow<LoginSignUpStatus> = _loginStatusFlow.asSharedFlow()

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        // All other authentication events are ignored.
        if (event !is AuthenticationEvent.Login) return
        if (event.isGuestAccount) {
            guestMemberId = event.memberId
            return
        }
        guestMemberId?.let { userManagementRepository.handleUserLogin(it, event.memberId) }
        guestMemberId = null
        legacyNotificationsDatabaseRepo.updateMemberId(event.memberId)
        _loginStatusFlow.tryEmit(LoginSignUpStatus.LOGGED_IN)
    }
}
