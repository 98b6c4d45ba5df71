/*
 * The account operations the app calls. Token grants are returned as rx Observables; account
 * deletion is a suspending call that reports failure in a Result instead of throwing.
 */
package com.belvelix.repositories.account

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import rx.Observable

/**
 * Account sign-in, sign-up and deletion against the authentication gateway. Each Observable sends
 * its request when subscribed.
 */
interface IUserAccountRepository {
    fun deviceAuthGrant(request: DeviceAuthGrantRequest): Observable<AuthenticationGrantResponse>

    fun facebookAuthGrant(request: FacebookAuthGrantRequest): Observable<SocialAuthenticationGrantResponse>

    fun googleAuthGrant(request: GoogleAuthGrantRequest): Observable<SocialAuthenticationGrantResponse>

    /**
     * Email and password come in as plain arguments; the implementation wraps them in the request
     * body.
     */
    fun emailSignIn(email: String, password: String): Observable<AuthenticationGrantResponse>

    fun emailSignUp(
        email: String,
        password: String,
        emailOptIn: Boolean,
        signUpPointOfEntry: SignUpPointOfEntry?
    ): Observable<AuthenticationGrantResponse>

    /**
     * Trades a refresh token for a new grant response.
     */
    fun refreshTokenGrant(refreshToken: String): Observable<AuthenticationGrantResponse>

    /**
     * A failure comes back as Result.failure rather than as an exception, so callers must check
     * the result.
     */
    suspend fun deleteAccount(): Result<Unit>
}
