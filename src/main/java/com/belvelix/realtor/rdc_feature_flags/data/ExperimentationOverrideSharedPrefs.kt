package com.belvelix.realtor.rdc_feature_flags.data

/**
 * Variations forced on this device (from the hidden settings or an override deeplink), kept
 * across launches.
 */
interface ExperimentationOverrideSharedPrefs {
    val allOverrideKeys: Set<String>

    fun getExperimentOverrideVariation(key: String): String?

    fun overrideExperiment(experimentKey: String, variationKey: String)

    fun removeExperimentOverride(experimentKey: String)

    fun clearAllOverrides()

    fun getOverrideDeeplink(): String?

    fun saveOverrideDeeplink(deeplink: String)
}
