/*
 * Answers whether the auth rewrite experiment is on, but first suspends until the experimentation
 * manager reports Initialized or Error, for at most timeoutMs; once it is ready, it fetches the
 * experiment data, records exposure when the repository allows it, and returns the data's
 * isEnabled.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.AuthenticationFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.repository.AuthRewriteExposureRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.auth.TrackAuthRewriteExposureUseCase
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledSafeUseCase
import javax.inject.Inject

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class GetAuthRewriteEnabledSafeUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val exposureRepository: AuthRewriteExposureRepository,
    private val trackAuthRewriteExposureUseCase: TrackAuthRewriteExposureUseCase
) : GetAuthRewriteEnabledSafeUseCase {

    override suspend fun invoke(
        timeoutMs: Long,
        defaultValue: Boolean,
        noCache: Boolean
    ): Boolean {
        // Wait for experimentation manager to be initialized
        val initState = withTimeoutOrNull(timeoutMs) {
            // first suspends until a matching state is emitted; withTimeoutOrNull yields null if
            // none arrives in time, e.g. with timeoutMs 3000 and neither Initialized nor Error by
            // then, initState is null and defaultValue is returned.
            experimentationManager.initializationState.first { state ->
                state is ExperimentInitState.Initialized || state is ExperimentInitState.Error
            }
        }

        // defaultValue applies only to a timeout or Error; after Initialized, missing data returns
        // false instead.
        if (initState == null || initState is ExperimentInitState.Error) {
            return defaultValue
        }

        val experimentData = experimentationManager.getExperimentData(
            AuthenticationFeatureKeys.GAA2605_AUTH_REWRITE
        )
        
        // Record the user's exposure to the experiment
        if (experimentData != null && exposureRepository.shouldRecordExposure()) {
            // Exposure is tracked whether or not the user's variant is enabled.
            trackAuthRewriteExposureUseCase(experimentData)
        }

        return experimentData?.isEnabled ?: false
    }
}
