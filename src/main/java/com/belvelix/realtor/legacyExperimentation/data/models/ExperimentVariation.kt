/*
 * Immutable holder pairing a variation id and key with an enabled flag.
 */
package com.belvelix.realtor.legacyExperimentation.data.models

data class ExperimentVariation(
    val id : String,
    val key : String,
    val isFeatureEnabled : Boolean
)
