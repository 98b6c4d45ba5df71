package com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRMNFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetRMNFlagUseCase {
    override fun invoke(): Flow<Boolean> =
        flow {
            // The flow is cold, so each collection re-reads the flag and emits one value: false on
            // timeout, true on a caught exception.
            emit(
                runCatching {
                    experimentationManager.isFeatureEnabledSafe(
                        RmnFeatureKeys.AND_RMN,
                        defaultValue = false,
                    )
                }.getOrDefault(true)
            )
        }
}
