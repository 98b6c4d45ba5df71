/*
 * Names the RMN feature flags as data objects, each wrapping one fixed flag string as a
 * FeatureKey.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class RmnFeatureKeys(override val key: String) : FeatureKey(key) {

    data object AND_RMN : FeatureKey("gaa2503_rmn_ff")

    data object AND_RMN_NOTES : FeatureKey("gbl2601_ffrmn_ldp_notes")

    data object AND_RMN_HOVER : FeatureKey("gal2604_ffrmn_ldp_hover")
}
