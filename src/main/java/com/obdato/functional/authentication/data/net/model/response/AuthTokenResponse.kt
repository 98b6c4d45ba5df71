/*
 * Gson response model for a token grant, where errors arrive in meta. Every field is nullable with
 * a null default, so a missing JSON key leaves null and callers must check before use.
 */
package com.obdato.functional.authentication.data.net.model.response

import com.google.gson.annotations.SerializedName

data class AuthTokenResponse(
    @SerializedName("meta") val meta: GatewayMetaData? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("scope") val scope: String? = null
)
