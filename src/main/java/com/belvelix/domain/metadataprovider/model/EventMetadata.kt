/*
 * Holds the per-event metadata that Gson serializes under the @SerializedName keys, so renaming a
 * property does not change the JSON. Every field is private, so callers can only read the
 * timestamp and set the child key, which is written as "id".
 */
package com.belvelix.domain.metadataprovider.model

import com.google.gson.annotations.SerializedName

data class EventMetadata (
    @SerializedName("userId")
    private var userId: String,

    @SerializedName("doNotSellMyInformation")
    private var doNotSellMyInformation: Boolean = false,

    @SerializedName("product")
    private var product: String,

    @SerializedName("isNewTab")
    private val isNewTab: Boolean = false,

    @SerializedName("timestamp")
    private var timeStamp: String,

    @SerializedName("parent")
    private var parentKey: String? = null,

    @SerializedName("id")
    private var childKey: String? = null,
    ) {
    fun getTimeStamp() = timeStamp

    fun setChildKey(childKey: String?) {
        this.childKey = childKey
    }
}
