/*
 * Sole RealAnswers flag key; FeatureKey receives the string "gba2603_realanswers", not the
 * object's name.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.models

sealed class RealAnswersFeatureKeys constructor(override val key: String) : FeatureKey(key) {
    data object REALANSWERS_AI : RealAnswersFeatureKeys("gba2603_realanswers")
}
