package com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth

/**
 * Tracks the Auth0 exposure event.
 */
interface TrackAuth0ExposureEventUseCase {
    /**
     * Takes no data, unlike the rewrite tracker, which needs ExperimentData.
     */
    operator fun invoke()
}
