/*
 * Gson model of a message from the web page: an event name, a payload whose concrete type depends
 * on the event, and metadata, all nullable and null by default.
 */
package com.obdato.component.listing_detail_webview.domain.model

import com.google.gson.annotations.SerializedName

data class WebMessageData(
    @SerializedName("event")
    val event: String? = null,
    @SerializedName("payload")
    val payload: WebMessagePayload? = null,
    @SerializedName("meta")
    val meta: Meta? = null
) {
    data class Meta(
        @SerializedName("version")
        val version: String? = null,
        @SerializedName("callback_id")
        val callbackId: String? = null,
        @SerializedName("created_at")
        val createdAt: Long? = null,
        @SerializedName("web_retry_count")
        val webRetryCount: Int? = null
    )
}
