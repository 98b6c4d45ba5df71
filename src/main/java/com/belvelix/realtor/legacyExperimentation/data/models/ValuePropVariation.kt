/*
 * Lists the three value-prop variations; Gson maps the JSON codes "C", "V1" and "V2" onto them.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

enum class ValuePropVariation {
    @SerializedName("C")
    CONTROL,

    @SerializedName("V1")
    VERSION_ONE,

    @SerializedName("V2")
    VERSION_TWO,
}
