/*
 * Retrofit contract for the token endpoint, with one method per grant body. Device and refresh
 * grants send only the client id, client version and visitor id headers. The password and social
 * grants also take an Authorization header, so the caller must already hold an access token string
 * to pass in. Four methods return AuthenticationGrantResponse, and the two social grants return
 * SocialAuthenticationGrantResponse, so callers must know which grant they made before reading the
 * result.
 */
package com.belvelix.realtor_core.network.gateways

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.RefreshTokenGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignInPasswordGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignUpPasswordGrantRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

/**
 * The authentication gateway. Every grant posts to /auth/token; the body type tells them apart.
 * Each Observable sends its request when subscribed.
 */
interface IApiGateway {
    /**
     * Takes no Authorization header and no token argument, so it can run before any token is
     * stored.
     */
    @POST("/auth/token")
    fun deviceIdentifierAuthentication(
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body deviceAuthGrantRequest: DeviceAuthGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * The refresh token travels in the request body, not in a header, and the result type is the
     * same as the device grant's.
     */
    @POST("/auth/token")
    fun fetchRefreshToken(
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body refreshTokenGrantRequest: RefreshTokenGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * Retrofit sends the Authorization value exactly as passed, so any scheme prefix must already
     * be part of the string.
     */
    @POST("/auth/token")
    fun emailSignInAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signInPasswordGrantRequest: SignInPasswordGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * Same headers and result type as the password sign-in call; only the body class differs.
     */
    @POST("/auth/token")
    fun emailSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signUpPasswordGrantRequest: SignUpPasswordGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * Unlike the password grants, this returns SocialAuthenticationGrantResponse, so its result
     * cannot be handled as a plain AuthenticationGrantResponse.
     */
    @POST("/auth/token")
    fun facebookSignInSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body facebookAuthGrantRequest: FacebookAuthGrantRequest
    ): Observable<SocialAuthenticationGrantResponse>

    /**
     * Same headers and result type as the other social grant; only the request body class differs.
     */
    @POST("/auth/token")
    fun googleSignInSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body googleAuthGrantRequest: GoogleAuthGrantRequest
    ): Observable<SocialAuthenticationGrantResponse>
}
