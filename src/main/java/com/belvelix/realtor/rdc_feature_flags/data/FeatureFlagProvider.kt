package com.belvelix.realtor.rdc_feature_flags.data

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ProviderInitState
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import kotlinx.coroutines.flow.StateFlow

/**
 * One source of flags and experiments; ExperimentationManager asks each provider in turn.
 */
interface FeatureFlagProvider {
    fun start()

    fun getProviderInitState(): StateFlow<ProviderInitState>

    /**
     * Null when this provider holds no value for the key.
     */
    fun getExperimentData(featureKey: FeatureKey): ExperimentData?

    fun logImpression(featureKey: String)

    fun updateAttributes()
}
