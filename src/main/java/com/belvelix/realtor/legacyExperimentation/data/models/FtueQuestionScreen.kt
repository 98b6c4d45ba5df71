/*
 * Sealed root, so a when over screen types can be exhaustive, and every subtype has to provide
 * config.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

sealed class FtueQuestionScreen {
    abstract val config: FtueQuestionScreenConfig
}
