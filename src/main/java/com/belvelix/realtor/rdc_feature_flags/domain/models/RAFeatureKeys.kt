/*
 * Holds the RAFeatureKeys flag key, whose string value is passed to FeatureKey.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class RAFeatureKeys constructor(override val key: String): FeatureKey(key) {
    data object GAA2601_AUTH0 : RAFeatureKeys("gaa2601_auth0")
}
