/*
 * Gson model of one experiment or flag assignment: the feature, its variation and variables,
 * whether it is enabled or an A/B test, and whether it came from an override or Amplitude.
 */
package com.belvelix.realtor.rdc_feature_flags.data.models

import com.google.gson.annotations.SerializedName

data class ExperimentData(
    @SerializedName("featureKey") val featureKey: String,
    @SerializedName("experimentKey") val experimentKey: String? = null,
    @SerializedName("variationKey") val variation: String?,
    @SerializedName("isABTest") val isABTest: Boolean = false,
    @SerializedName("abTestId") val abTestId: String? = null,
    @SerializedName("isEnabled") val isEnabled: Boolean? = null,
    @SerializedName("variables") val variables: String? = null,
    @SerializedName("source") val source: ExperimentSource = ExperimentSource.OVERRIDE
)
