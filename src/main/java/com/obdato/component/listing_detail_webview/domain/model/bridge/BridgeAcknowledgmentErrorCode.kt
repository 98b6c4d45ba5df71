/*
 * Reasons a bridge message can be rejected; each SerializedName makes the Gson value equal the
 * constant's name.
 */
package com.obdato.component.listing_detail_webview.domain.model.bridge

import com.google.gson.annotations.SerializedName

enum class BridgeAcknowledgmentErrorCode {
    @SerializedName("INVALID_MESSAGE") INVALID_MESSAGE,
    @SerializedName("INVALID_VERSION") INVALID_VERSION,
    @SerializedName("UNSUPPORTED_EVENT") UNSUPPORTED_EVENT
}
