/*
 * Reads the FTUE auto-progress flag from the ExperimentationManager on every call, keeping no
 * state and tracking no exposure.
 */
package com.obdato.feature.ftue.domain.usecase

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.obdato.feature.ftue.domain.usecase.internal.GetFtueAutoProgressFeatureFlagUseCase
import javax.inject.Inject

internal class GetFtueAutoProgressFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetFtueAutoProgressFeatureFlagUseCase {

    /**
     * The result comes straight from isFeatureEnabled, with false passed as its second argument.
     */
    @Suppress("SPELL_CHECKING_INSPECTION")
    override fun invoke(): Boolean =
        experimentationManager.isFeatureEnabled(UaFeatureKeys.GXX2510_FF_FTUE_AUTO_PROGRESS, false)
}
