/*
 * Holds one value-proposition setup parsed by Gson: which variation to show, the get-started
 * label, whether the first-time flow follows login, whether signup can be skipped, and which
 * sign-in buttons render filled.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

import com.google.gson.annotations.SerializedName

data class ValuePropConfig(
    @SerializedName("variation") val variation: ValuePropVariation,
    @SerializedName("getStartedText") val getStartedText: String,
    @SerializedName("isFtueAfterValuePropLoginEnabled") val isFtueAfterValuePropLoginEnabled: Boolean,
    @SerializedName("isSignupSkippable") val isSignupSkippable: Boolean,
    @SerializedName("isGoogleButtonFilled") val isGoogleButtonFilled: Boolean,
    @SerializedName("isFacebookButtonFilled") val isFacebookButtonFilled: Boolean,
    @SerializedName("isEmailButtonFilled") val isEmailButtonFilled: Boolean,

    )
