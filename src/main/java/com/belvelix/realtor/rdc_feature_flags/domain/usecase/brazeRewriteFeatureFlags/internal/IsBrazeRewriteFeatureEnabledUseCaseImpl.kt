/*
 * Suspends until the experimentation manager reports the Initialized state, then returns whether
 * one platform feature key is enabled, using the generic flag use case. Waiting first means the
 * flag is read only after experiment data has finished loading, never before. Each call repeats
 * the wait, which returns at once when the state is already Initialized.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.internal

import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal class IsBrazeRewriteFeatureEnabledUseCaseImpl @Inject constructor(
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val experimentationManager: ExperimentationManager
) : IsBrazeRewriteFeatureEnabledUseCase {
    override suspend operator fun invoke(): Boolean {
        // Wait until experimentation has finished initializing before reading the flag
        experimentationManager.initializationState
            .filterIsInstance<ExperimentInitState.Initialized>()
            .first()
        // Reached only after an Initialized emission; if none arrives, first() keeps suspending
        // until cancellation, or throws NoSuchElementException if the flow completes.
        return getFeatureFlagEnabledUseCase(PlatformFeatureKeys.GAA2509_FF_BRAZE_INIT)
    }
}
