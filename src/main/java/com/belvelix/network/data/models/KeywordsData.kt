/*
 * Optional keyword strings that Gson reads from the keywords key.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class KeywordsData(
    @SerializedName("keywords") val keywords: List<String>?,
)
