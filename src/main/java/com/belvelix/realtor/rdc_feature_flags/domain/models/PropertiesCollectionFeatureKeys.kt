/*
 * Sealed set of property-collection feature-flag keys, each passing its string to FeatureKey.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class PropertiesCollectionFeatureKeys constructor(override val key: String) : FeatureKey(key) {
    data object GAA2604_FFPROPERTY_COLLECTIONS : PropertiesCollectionFeatureKeys("gaa2604_ffproperty_collections")
}
