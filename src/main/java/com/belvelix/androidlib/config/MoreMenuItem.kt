/*
 * Gson-mapped menu entry pairing a key with its display title.
 */
package com.belvelix.androidlib.config

import com.google.gson.annotations.SerializedName

data class MoreMenuItem(
    @SerializedName("key") val key: String,
    @SerializedName("title") val title: String
)
