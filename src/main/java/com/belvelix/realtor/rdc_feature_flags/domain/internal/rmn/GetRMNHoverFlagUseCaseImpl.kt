/*
 * Wraps one experimentation lookup of the AND_RMN_HOVER key, with false as its second argument, in
 * a Flow that emits a single Boolean and then completes.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.rmn

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RmnFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNHoverFlagUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRMNHoverFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
) : GetRMNHoverFlagUseCase {
    override fun invoke(): Flow<Boolean> =
        flow {
            // Sitting inside the flow builder, the lookup runs again for each collector rather
            // than when invoke is called.
            emit(
                experimentationManager.isFeatureEnabled(RmnFeatureKeys.AND_RMN_HOVER, false)
            )
        }
}
