package com.belvelix.realtor.account.loginsignup.login

import android.content.Context
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.authentication.domain.event.listener.AuthenticationEventListener
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Carries the authentication core's events into the legacy user store that the screens read: a
 * member's login or sign-up stores the member, a sign-out or account deletion clears the store with
 * the post-connection agent information, as UserManagement's signIn and clearUser do.
 */
@Singleton
class LegacyUserStoreAuthListener @Inject constructor(
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val postConnectionRepository: IPostConnectionRepository,
    @ApplicationContext private val context: Context,
) : AuthenticationEventListener {

    override fun onAuthenticationEvent(event: AuthenticationEvent) {
        when (event) {
            is AuthenticationEvent.Login -> if (!event.isGuestAccount) storeMember(event.memberId, event.emailAddress)
            is AuthenticationEvent.SignUp -> storeMember(event.memberId, event.emailAddress)
            is AuthenticationEvent.SignOut,
            is AuthenticationEvent.AccountDeletion -> userStore.clearMember(postConnectionRepository, context)
        }
    }

    private fun storeMember(memberId: String, email: String?) {
        userStore.setMemberId(memberId)
        userStore.setUserStatus(UserStatus.ACTIVE_USER)
        if (!email.isNullOrEmpty()) {
            userStore.setSignInEmail(email)
        }
    }
}

/** The signed-out member's tokens, id, names and agent information leave the store; no one is signed in. */
internal fun IUserStore.clearMember(postConnectionRepository: IPostConnectionRepository, context: Context) {
    setAccessToken(null)
    setRefreshToken(null)
    setMemberId(null)
    setFirstName(null)
    setLastName(null)
    setUserStatus(UserStatus.NO_USER)
    clearAssignedAgentInformation()
    postConnectionRepository.clearAssignedAgentInformation(context)
}
