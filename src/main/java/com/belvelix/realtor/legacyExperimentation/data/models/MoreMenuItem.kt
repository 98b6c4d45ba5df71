/*
 * Gson reads each entry as two strings, a key and a title.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class MoreMenuItem(
    @SerializedName("key")
    val key: String,
    @SerializedName("title")
    val title: String,
)
