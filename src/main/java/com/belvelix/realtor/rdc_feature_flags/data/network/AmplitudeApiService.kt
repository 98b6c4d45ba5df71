package com.belvelix.realtor.rdc_feature_flags.data.network

/**
 * Service interface for interacting with Amplitude's Experiment API.
 *
 * This interface provides a method for fetching payloads for specific flag/variant combinations.
 */
internal interface AmplitudeApiService {

    /**
     * Fetches the payload for a specific flag and variant key.
     *
     * @param flagId The feature flag identifier
     * @param variationKey The specific variant key to fetch the payload for
     * @param isAbTest Indicates whether this is being called from an experiment flow
     * @return String Raw String containing the provider-specific format for feature flag
     */
    suspend fun getVariantPayloadByFlagAndVariation(
        flagId: Int,
        variationKey: String,
        isAbTest: Boolean,
    ): String
}
