/*
 * Gson model for one entry in the meta errors list, with code, message and reason all optional.
 */
package com.obdato.functional.authentication.data.net.model.response

import com.google.gson.annotations.SerializedName

data class GatewayError(
    @SerializedName("code") val errorCode: String? = null,
    @SerializedName("message") val errorMessage: String? = null,
    @SerializedName("reason") val errorReason: String? = null
)
