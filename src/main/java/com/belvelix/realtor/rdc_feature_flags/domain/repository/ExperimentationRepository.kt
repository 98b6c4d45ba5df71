/*
 * Suspending lookup of a variation's payload string; null means none.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.repository

interface ExperimentationRepository {
    suspend fun getVariationPayload(flagId: Int, variationKey: String, isAbTest: Boolean): String?
}
