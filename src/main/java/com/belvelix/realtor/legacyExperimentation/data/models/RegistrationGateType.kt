/*
 * Gate kinds, each matched to the lowercase JSON string in its annotation.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

enum class RegistrationGateType {
    /**
     * Gson maps enum constants by these names, so a JSON value not listed here reads as null.
     */
    @SerializedName("hide_listing")
    HIDE_LISTING,

    @SerializedName("save_listing")
    SAVE_LISTING,

    @SerializedName("save_search")
    SAVE_SEARCH,
}
