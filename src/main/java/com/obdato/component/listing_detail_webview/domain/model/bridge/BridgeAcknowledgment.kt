/*
 * Models the JSON reply sent back over the bridge for a message; Gson maps each field through its
 * SerializedName, so these keys must match the wire format.
 */
package com.obdato.component.listing_detail_webview.domain.model.bridge

import com.google.gson.annotations.SerializedName

data class BridgeAcknowledgment(
    @SerializedName("success") val success: Boolean,
    @SerializedName("meta") val meta: Meta,
    @SerializedName("error") val error: Error? = null
) {
    data class Meta(
        @SerializedName("version") val version: String,
        @SerializedName("callback_id") val callbackId: String,
        @SerializedName("event") val event: String,
        @SerializedName("completed_at") val completedAt: Long
    )

    data class Error(
        @SerializedName("code") val code: BridgeAcknowledgmentErrorCode
    )
}
