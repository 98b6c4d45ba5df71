/*
 * Gson model holding one defaultView string, read from the JSON key of the same name.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

import com.google.gson.annotations.SerializedName

data class SrpDefaultViewData(
    @SerializedName("defaultView") val defaultView: String
)
