/*
 * Fetches the payload string for one variation of a feature flag. It passes the flag id, variation
 * key and A/B-test marker straight to the Amplitude API service.
 */
package com.belvelix.realtor.rdc_feature_flags.data.internal.repository

import com.belvelix.realtor.rdc_feature_flags.data.network.AmplitudeApiService
import com.belvelix.realtor.rdc_feature_flags.domain.repository.ExperimentationRepository
import javax.inject.Inject

internal class ExperimentationRepositoryImpl @Inject constructor(
    private val amplitudeApiService: AmplitudeApiService
) : ExperimentationRepository {
    /**
     * There is no caching or error handling here, so a failure in the service call reaches the
     * caller.
     */
    override suspend fun getVariationPayload(flagId: Int, variationKey: String, isAbTest: Boolean): String {
        return amplitudeApiService.getVariantPayloadByFlagAndVariation(flagId, variationKey, isAbTest)
    }
}
