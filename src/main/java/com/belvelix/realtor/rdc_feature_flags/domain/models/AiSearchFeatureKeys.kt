/*
 * Sealed, so a when over AiSearchFeatureKeys can be exhaustive; each object supplies its key
 * string.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class AiSearchFeatureKeys(override val key: String): FeatureKey(key) {

    /**
     * Feature Flag for GIS-2510 FFAI-POWERED-SEARCH
     */
    data object GIS2510_FFAI_POWERED_SEARCH : AiSearchFeatureKeys("gis2510_ffai_powered_search")

}
