/*
 * Synchronous check of the auth rewrite experiment: it reads the ExperimentData right away without
 * waiting for initialization, records exposure when the repository allows it, then returns
 * isEnabled.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.AuthenticationFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.repository.AuthRewriteExposureRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import javax.inject.Inject

class GetAuthRewriteEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val exposureRepository: AuthRewriteExposureRepository,
    private val trackAuthRewriteExposureUseCase: TrackAuthRewriteExposureUseCase
) : GetAuthRewriteEnabledUseCase {

    override fun invoke(): Boolean {
        // If the manager has no data for the key, nothing is tracked and the result is false.
        val experimentData = experimentationManager.getExperimentData(
            AuthenticationFeatureKeys.GAA2605_AUTH_REWRITE
        )
        
        // Record the user's exposure to the experiment
        if (experimentData != null && exposureRepository.shouldRecordExposure()) {
            // Tracking depends only on data being present and on shouldRecordExposure, not on
            // whether the variant is enabled.
            trackAuthRewriteExposureUseCase(experimentData)
        }

        return experimentData?.isEnabled ?: false
    }
}
