/*
 * Stands in for IAuthApi by returning fixed token responses without any network call. Each sign-in
 * method builds a new response, fills in its tokens and emits it once through Observable.just, so
 * subscribers get one item and then completion. Email methods take their access token from the
 * caller, while the social methods ignore all arguments. Device authentication is not supported.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth.mockClasses

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.IAuthApi
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.SocialAuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.FacebookAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignInPasswordGrantRequest
import com.belvelix.realtor_core.javalib.model.requests.SignUpPasswordGrantRequest

import io.reactivex.rxjava3.core.Observable

class MockAuthApi : IAuthApi {
  companion object {
    /**
     * Companion values; refreshToken holds the same string that the email methods set as a
     * literal.
     */
    const val accessToken = "email-grant-type-access-token"
    const val refreshToken = "email-grant-type-refresh-token"
  }

  override fun deviceIdentifierAuthentication(deviceAuthGrantRequest: DeviceAuthGrantRequest): Observable<AuthenticationGrantResponse> {
    // Thrown directly when called, not delivered as an Observable error, so callers see it before
    // any subscription.
    throw RuntimeException("Not Implemented")
  }

  override fun emailSignInAuthentication(
    accessToken: String,
    clientIdWithoutVersionName: String,
    clientVersionName: String,
    visitorId: String,
    signInPasswordGrantRequest: SignInPasswordGrantRequest,
  ): Observable<AuthenticationGrantResponse> {
    val response = AuthenticationGrantResponse()
    // accessToken here is the method parameter, which shadows the companion constant, so the
    // response echoes whatever token the caller passed.
    response.accessToken = accessToken
    response.refreshToken = "email-grant-type-refresh-token"
    return Observable.just(response)
  }

  override fun emailSignUpAuthentication(
    accessToken: String,
    clientIdWithoutVersionName: String,
    clientVersionName: String,
    visitorId: String,
    signUpPasswordGrantRequest: SignUpPasswordGrantRequest,
  ): Observable<AuthenticationGrantResponse> {
    val response = AuthenticationGrantResponse()
    response.accessToken = accessToken
    response.refreshToken = "email-grant-type-refresh-token"
    return Observable.just(response)
  }

  override fun facebookSignInSignUpAuthentication(
    accessToken: String,
    clientIdWithoutVersionName: String,
    clientVersionName: String,
    visitorId: String, facebookAuthGrantRequest: FacebookAuthGrantRequest,
  ): Observable<SocialAuthenticationGrantResponse> {
    val response = SocialAuthenticationGrantResponse()
    // Both token values are fixed strings regardless of the request, so every call yields equal
    // responses.
    response.accessToken = "facebook-grant-type-access-token"
    response.refreshToken = "facebook-grant-type-refresh-token"
    return Observable.just(response)
  }

  override fun googleSignInSignUpAuthentication(
    accessToken: String,
    clientIdWithoutVersionName: String,
    clientVersionName: String,
    visitorId: String, googleAuthGrantRequest: GoogleAuthGrantRequest,
  ): Observable<SocialAuthenticationGrantResponse> {
    val response = SocialAuthenticationGrantResponse()
    response.accessToken = "google-grant-type-access-token"
    response.refreshToken = "google-grant-type-refresh-token"
    return Observable.just(response)
  }
}
