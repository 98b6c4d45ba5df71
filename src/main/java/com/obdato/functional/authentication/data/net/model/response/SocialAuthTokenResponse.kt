/*
 * Has the same token and meta fields as AuthTokenResponse, plus new_member. That flag is a
 * nullable Boolean, so a missing key gives null rather than false and callers must handle three
 * states.
 */
package com.obdato.functional.authentication.data.net.model.response

import com.google.gson.annotations.SerializedName

data class SocialAuthTokenResponse(
    @SerializedName("meta") val meta: GatewayMetaData? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("scope") val scope: String? = null,
    @SerializedName("new_member") val isNewMember: Boolean? = null
)
