/*
 * Sends the Auth0 experiment exposure only while the shared repository flag is false. It checks
 * the flag and looks up the experiment data for the Auth0 feature key. It then hands that data to
 * the general exposure tracker and sets the flag.
 */
package com.belvelix.legacyAnalytics.domain.internal.auth

import com.belvelix.legacyAnalytics.domain.Auth0ExposureSessionRepository
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RAFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuth0ExposureEventUseCase
import javax.inject.Inject

class TrackAuth0ExposureEventUseCaseImpl @Inject constructor (
    private val experimentationManager : ExperimentationManager,
    private val trackExposureEventUseCase: TrackExpExposureUseCase,
    private val auth0ExposureSessionRepository: Auth0ExposureSessionRepository,
) : TrackAuth0ExposureEventUseCase {
    override fun invoke() {
        if (!auth0ExposureSessionRepository.hasTrackedExposure()) {
            // When there is no experiment data, nothing is sent and the flag stays false, so a
            // later call tries again.
            experimentationManager.getExperimentData(RAFeatureKeys.GAA2601_AUTH0)?.let { experimentData ->
                trackExposureEventUseCase.invoke(experimentData)
                // The flag is set even when the tracker skipped the event (off variation,
                // override, or missing ID in release), so no retry follows.
                auth0ExposureSessionRepository.markExposureTracked()
            }
        }
    }

}
