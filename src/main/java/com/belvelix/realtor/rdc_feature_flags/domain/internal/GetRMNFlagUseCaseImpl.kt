/*
 * Exposes the RmnFeatureKeys.AND_RMN flag as a Flow, asking ExperimentationManager with a default
 * of false.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetRMNFlagUseCase
import javax.inject.Inject

import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Scoped as a singleton, so every injection shares this one instance.
 */
@Singleton
class GetRMNFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetRMNFlagUseCase {

    override fun invoke(): Flow<Boolean> {
        // The flag is read once, when invoke runs, and wrapped in flowOf. The flow emits that
        // single value and completes, so a newer value needs another invoke.
        return flowOf(
            experimentationManager.isFeatureEnabled(
                RmnFeatureKeys.AND_RMN,
                false
            )
        )
    }
}
