/*
 * Retrofit declarations for the token endpoint. Every call posts to the same /auth/token path, so
 * the grant is told apart only by the request body class. Each call returns an RxJava Observable,
 * so nothing is sent until it is subscribed. The password and social calls send the same four
 * headers, while the device call sends only the body. Because each path starts with a slash,
 * Retrofit resolves it against the host root and drops any path segment in the base URL.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignInPasswordGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignUpPasswordGrantRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IAuthApi {
    /**
     * Sends no headers of its own, only the device grant body.
     */
    @POST("/auth/token")
    fun deviceIdentifierAuthentication(
        @Body deviceAuthGrantRequest: DeviceAuthGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * The Authorization value is sent exactly as given, so any scheme prefix must already be part
     * of accessToken.
     */
    @POST("/auth/token")
    fun emailSignInAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signInPasswordGrantRequest: SignInPasswordGrantRequest
    ): Observable<AuthenticationGrantResponse>

    @POST("/auth/token")
    fun emailSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body signUpPasswordGrantRequest: SignUpPasswordGrantRequest
    ): Observable<AuthenticationGrantResponse>

    /**
     * Facebook and Google each use one call for both sign-in and sign-up, and they decode into
     * SocialAuthenticationGrantResponse rather than AuthenticationGrantResponse.
     */
    @POST("/auth/token")
    fun facebookSignInSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body facebookAuthGrantRequest: FacebookAuthGrantRequest
    ): Observable<SocialAuthenticationGrantResponse>

    @POST("/auth/token")
    fun googleSignInSignUpAuthentication(
        @Header("Authorization") accessToken: String,
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body googleAuthGrantRequest: GoogleAuthGrantRequest
    ): Observable<SocialAuthenticationGrantResponse>
}
