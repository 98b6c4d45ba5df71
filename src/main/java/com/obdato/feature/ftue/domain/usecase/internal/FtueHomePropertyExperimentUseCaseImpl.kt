/*
 * Resolves the home-type experiment config once per call and hands it back as a one-value flow.
 * Any exception thrown inside the block, including one from the tracking call, yields the disabled
 * default.
 */
package com.obdato.feature.ftue.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.obdato.feature.ftue.domain.model.FtueHomeTypeExperiment
import com.obdato.feature.ftue.domain.usecase.FtueHomePropertyExperimentUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

private val featureKey = UaFeatureKeys.GXX2510_FTUE_HOME_PROPERTIES

internal class FtueHomePropertyExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : FtueHomePropertyExperimentUseCase {

    private fun defaultExperiment() = FtueHomeTypeExperiment(enabled = false)

    override fun invoke(): Flow<FtueHomeTypeExperiment> {
        val config: FtueHomeTypeExperiment = runCatching {
            // Exposure is tracked only after both the experiment and its decoded variables are
            // non-null; if either is null, the disabled default is used instead.
            experimentationManager.getExperimentData(featureKey)?.let { experiment ->
                val variables = experimentationManager.getDecodedVariables(
                    featureKey,experiment,
                    FtueHomeTypeExperiment::class.java
                )?.also { trackExpExposureUseCase(experiment) }
                variables
            } ?: defaultExperiment()
        }.getOrDefault(defaultExperiment())
        // The value is fixed at invoke time, so every collection of this flow emits the same
        // config and never triggers a new lookup.
        return flowOf(config)
    }

}
