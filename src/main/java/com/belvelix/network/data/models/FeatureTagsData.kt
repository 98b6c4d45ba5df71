/*
 * Optional feature tag strings that Gson reads from the tags key.
 */
package com.belvelix.network.data.models

import com.google.gson.annotations.SerializedName

data class FeatureTagsData(
    @SerializedName("tags") val tags: List<String>?,
)
