/*
 * Supplies a whitelist of feature keys that is always empty, so no string maps to any FeatureKey.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.whitelist

import com.belvelix.realtor.rdc_feature_flags.data.whitelist.WhiteListProvider
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

internal class WhiteListProviderImpl : WhiteListProvider {
    override fun getWhiteList(): Map<String, FeatureKey> {
        return emptyMap()
    }
}
