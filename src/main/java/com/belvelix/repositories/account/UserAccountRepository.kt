/*
 * Each grant method forwards to one gateway call with the same client values: the client id
 * without version name, the app version and the tracking visitor id. The sign-in and sign-up calls
 * also send an authorization value. The gateway's Observable goes back unchanged. Account deletion
 * goes through a separate REST interface inside runCatching, so a thrown error or a non-2xx reply
 * becomes a failed Result.
 */
package com.belvelix.repositories.account

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.network.rest.DeleteAccountAPI
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.RefreshTokenGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignInPasswordGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignUpPasswordGrantRequest
import com.belvelix.realtor_core.network.gateways.IApiGateway
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import rx.Observable
import javax.inject.Inject
import com.belvelix.androidlib.config.AppConfig as ClientInfo

/**
 * Sends the account grants through the authentication gateway with the client headers. The grant
 * responses go back to the callers, which store the tokens.
 */
class UserAccountRepository @Inject constructor(
    private val apiGateway: IApiGateway,
    private val deleteAccountAPI: DeleteAccountAPI,
    private val appConfig: AppConfig,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val trackerManager: RDCTrackerManager,
) : IUserAccountRepository {

    /**
     * No authorization value is passed here, unlike the social and email grants below.
     */
    override fun deviceAuthGrant(request: DeviceAuthGrantRequest): Observable<AuthenticationGrantResponse> =
        apiGateway.deviceIdentifierAuthentication(
            ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName, visitorId(), request
        )

    /**
     * The Facebook and Google grants have the same call shape and differ only in the gateway
     * method and the request type.
     */
    override fun facebookAuthGrant(request: FacebookAuthGrantRequest): Observable<SocialAuthenticationGrantResponse> =
        apiGateway.facebookSignInSignUpAuthentication(
            authorization(), ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName,
            visitorId(), request
        )

    override fun googleAuthGrant(request: GoogleAuthGrantRequest): Observable<SocialAuthenticationGrantResponse> =
        apiGateway.googleSignInSignUpAuthentication(
            authorization(), ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName,
            visitorId(), request
        )

    override fun emailSignIn(email: String, password: String): Observable<AuthenticationGrantResponse> =
        apiGateway.emailSignInAuthentication(
            authorization(), ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName,
            visitorId(), SignInPasswordGrantRequest(email, password)
        )

    /**
     * A null point of entry sends a null entry string in the request.
     */
    override fun emailSignUp(
        email: String,
        password: String,
        emailOptIn: Boolean,
        signUpPointOfEntry: SignUpPointOfEntry?
    ): Observable<AuthenticationGrantResponse> =
        apiGateway.emailSignUpAuthentication(
            authorization(), ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName,
            visitorId(),
            SignUpPasswordGrantRequest(email, password, emailOptIn, signUpPointOfEntry?.pointOfEntryString)
        )

    /**
     * Like the device grant, this call carries no authorization value; the refresh token travels
     * in the request body.
     */
    override fun refreshTokenGrant(refreshToken: String): Observable<AuthenticationGrantResponse> =
        apiGateway.fetchRefreshToken(
            ClientInfo.getClientIdWithoutVersionName(), appConfig.versionName, visitorId(),
            RefreshTokenGrantRequest(refreshToken)
        )

    /**
     * Goes through the app's REST client, which adds the signed-in member's token as to its other requests; a non-2xx
     * reply is a failure.
     */
    override suspend fun deleteAccount(): Result<Unit> = runCatching {
        // A network error thrown here is caught by runCatching too and becomes a failed Result.
        val response = deleteAccountAPI.deleteAccount(ClientInfo.getClientIdWithoutVersionName())
        if (!response.isSuccessful) {
            // The message carries the HTTP code and reason phrase, for example "Account deletion
            // failed: 404 Not Found".
            throw IllegalStateException("Account deletion failed: ${response.code()} ${response.message()}")
        }
    }

    // The guest or member token the app already holds; the grant upgrades it.
    private fun authorization(): String = "Bearer ${userStore.accessToken ?: ""}"

    /**
     * With no visitor id stored, an empty string is sent rather than null.
     */
    private fun visitorId(): String = settings.trackingVisitorId ?: ""
}
