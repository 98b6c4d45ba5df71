/*
 * Declares the Retrofit calls for the authentication service. Every sign-in, sign-up, refresh and
 * social grant POSTs to the same token path. The server tells them apart only by the request body
 * type. Results come wrapped in Retrofit's Response, so callers check the status code and error
 * body instead of catching HTTP exceptions. Account deletion alone uses a separate relative path
 * with a query parameter.
 */
package com.obdato.functional.authentication.data.net.remote

import com.obdato.functional.authentication.data.net.model.request.DeviceAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.FacebookAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.GoogleAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.RefreshTokenGrantRequest
import com.obdato.functional.authentication.data.net.model.request.SignInPasswordGrantRequest
import com.obdato.functional.authentication.data.net.model.request.SignUpPasswordGrantRequest
import com.obdato.functional.authentication.data.net.model.response.AuthTokenResponse
import com.obdato.functional.authentication.data.net.model.response.SocialAuthTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Most calls send client id, client version and visitor id headers. The device grant is the
 * exception.
 */
public interface AuthenticationApi {
    /**
     * Retrofit skips a header whose value is null, so callers without a current token send no
     * Authorization header.
     */
    @POST("/auth/token")
    public suspend fun signInWithPassword(
        @Header("Authorization") accessToken: String?,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signInPasswordGrantRequest: SignInPasswordGrantRequest,
    ): Response<AuthTokenResponse>

    /**
     * Sign-up is identical to sign-in on the wire except for the body class it serializes.
     */
    @POST("/auth/token")
    public suspend fun signUpWithPassword(
        @Header("Authorization") accessToken: String?,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signUpPasswordGrantRequest: SignUpPasswordGrantRequest,
    ): Response<AuthTokenResponse>

    /**
     * No Authorization header is sent here. The refresh grant in the body is the only credential,
     * which lets it work after the access token has expired.
     */
    @POST("/auth/token")
    suspend fun refreshToken(
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body refreshTokenGrantRequest: RefreshTokenGrantRequest,
    ): Response<AuthTokenResponse>

    /**
     * Social grants decode into SocialAuthTokenResponse rather than AuthTokenResponse, unlike the
     * password, refresh and device grants.
     */
    @POST("/auth/token")
    suspend fun googleSignIn(
        @Header("Authorization") accessToken: String?,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body googleAuthGrantRequest: GoogleAuthGrantRequest,
    ): Response<SocialAuthTokenResponse>

    /**
     * Only the body is sent, with no client, version or visitor headers.
     */
    @POST("/auth/token")
    public suspend fun deviceSignIn(
        @Body deviceAuthGrantRequest: DeviceAuthGrantRequest,
    ): Response<AuthTokenResponse>

    /**
     * Mirrors googleSignIn in headers and response type, differing only in the grant body.
     */
    @POST("/auth/token")
    suspend fun facebookSignIn(
        @Header("Authorization") accessToken: String?,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body facebookAuthGrantRequest: FacebookAuthGrantRequest,
    ): Response<SocialAuthTokenResponse>

    /**
     * Deletes the user account.
     */
    @DELETE("api/v1/users/delete")
    suspend fun deleteUser(
        @Header("Authorization") accessToken: String,
        @Query("client_id") clientId: String,
    ): Response<Any>
}
