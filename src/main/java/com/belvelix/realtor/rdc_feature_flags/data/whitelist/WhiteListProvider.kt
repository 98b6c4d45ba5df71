package com.belvelix.realtor.rdc_feature_flags.data.whitelist

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

/**
 * Provider interface that manages the mapping of feature flag names
 * to their corresponding [FeatureKey] enum values.
 */
internal interface WhiteListProvider {

    /**
     * Gets the map of feature flag names to their corresponding [FeatureKey] enum values.
     *
     * @return A map where keys are the original feature flag names and values are
     * the corresponding [FeatureKey] enum values
     */
    fun getWhiteList(): Map<String, FeatureKey>
}
