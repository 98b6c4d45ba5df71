/*
 * Keeps the ads feature flags in memory, loaded in the background through
 * GetFeatureFlagEnabledUseCase on the given dispatcher. checkEnabledAdsFlags starts the load only
 * while the cache is null. Until that coroutine stores its map, getFlags returns null, so callers
 * must handle null.
 */
package com.obdato.functional.ads.data.datasource.local

import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.obdato.functional.ads.data.model.AdsFeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeatureFlagsDataSourceImpl(
    private val featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) : FeatureFlagsDataSource {

    /**
     * Volatile so a map written on the dispatcher thread is visible to readers on other threads.
     */
    @Volatile
    private var flags: Map<AdsFeatureFlags, Boolean>? = null

    override fun getFlags(): Map<AdsFeatureFlags, Boolean>? {
        return flags
    }

    override fun checkEnabledAdsFlags() {
        if (getFlags() == null) {
            val scope = CoroutineScope(defaultDispatcher)
            scope.launch {
                val enabledAdsAmazon =
                    featureFlagEnabledUseCase(FeatureKey.AND_AMAZON_ADS)
                setFlags(mapOf(AdsFeatureFlags.ADS_AMAZON to enabledAdsAmazon))
            }
        }
    }

    fun setFlags(flags: Map<AdsFeatureFlags, Boolean>?) {
        this.flags = flags
    }
}
