/*
 * Events describing authentication actions (login, sign-up, sign-out and account deletion), each
 * carrying the member identifier involved.
 */
package com.obdato.functional.authentication.domain.model

sealed interface AuthenticationEvent {
    /**
     * isGuestAccount defaults to true only when method is DeviceIdentifier; passing it explicitly
     * overrides that.
     */
    data class Login(
        val memberId: String,
        val method: AuthenticationMethod,
        val isGuestAccount: Boolean = method is AuthenticationMethod.DeviceIdentifier,
        val emailAddress: String? = null,
        val isNewGuestAccount: Boolean = false,
        val launchSource: String? = null,
    ) : AuthenticationEvent

    data class AccountDeletion(
        val memberId: String,
    ) : AuthenticationEvent

    data class SignUp(
        val memberId: String,
        val method: AuthenticationMethod,
        val emailOptIn: Boolean,
        val emailAddress: String? = null,
        val launchSource: String? = null,
        val signUpEntryPoint: String? = null,
    ) : AuthenticationEvent

    /**
     * previousMemberId is nullable, so a sign-out can be built without a known member.
     */
    data class SignOut(
        val previousMemberId: String?,
        val reason: LogoutReason,
    ) : AuthenticationEvent
}
