/*
 * Holds the errors list from a response's meta block, empty by default.
 */
package com.obdato.functional.authentication.data.net.model.response

import com.google.gson.annotations.SerializedName

data class GatewayMetaData(
    @SerializedName("errors") val errors: List<GatewayError> = emptyList()
)
