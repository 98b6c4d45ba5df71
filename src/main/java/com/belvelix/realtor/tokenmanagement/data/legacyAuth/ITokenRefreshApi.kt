/*
 * Refreshes the auth token as a suspend call on the shared /auth/token path. Returning Response
 * means HTTP error codes arrive as values the caller must check, while network failures still
 * throw. No Authorization header is sent.
 */
package com.belvelix.realtor.tokenmanagement.data.legacyAuth

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor_core.javalib.model.requests.RefreshTokenGrantRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ITokenRefreshApi {
    @POST("/auth/token")
    suspend fun refreshAuthenticationToken(
        @Header("X-Client-ID") clientIdWithoutVersionName: String,
        @Header("X-Client-Version") clientVersionName: String,
        @Header("X-Visitor-ID") visitorId: String,
        @Body refreshTokenGrantRequest: RefreshTokenGrantRequest
    ): Response<AuthenticationGrantResponse>
}
