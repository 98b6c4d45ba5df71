/*
 * Gson request body sending one refresh token, with grant_type always the fixed string
 * refresh_token.
 */
package com.obdato.functional.authentication.data.net.model.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenGrantRequest(
    @SerializedName("refresh_token") val refreshToken: String
) {
    @SerializedName("grant_type") val grantType = "refresh_token"
}
