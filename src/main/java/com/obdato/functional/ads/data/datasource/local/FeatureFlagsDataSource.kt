/*
 * Contract for reading cached ads feature flags and starting their load.
 */
package com.obdato.functional.ads.data.datasource.local

import com.obdato.functional.ads.data.model.AdsFeatureFlags

interface FeatureFlagsDataSource {
    fun getFlags(): Map<AdsFeatureFlags, Boolean>?

    fun checkEnabledAdsFlags()
}
