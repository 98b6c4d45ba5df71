/*
 * Resolves the notification primer experiment config once per call and returns it as a one-value
 * flow. The fallback is a NotificationPrimerExperiment built with no arguments, used when the
 * experiment is absent, when its variables decode to null, or when any call in the block throws.
 */
package com.obdato.feature.ftue.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.UaFeatureKeys
import com.obdato.feature.ftue.domain.model.NotificationPrimerExperiment
import com.obdato.feature.ftue.domain.usecase.GetNotificationPrimerExperimentUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

private val featureKey = UaFeatureKeys.GXX2508_NOTIFICATION_PRIMER

internal class GetNotificationPrimerExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : GetNotificationPrimerExperimentUseCase {

    private fun defaultExperiment() = NotificationPrimerExperiment()

    override fun invoke(): Flow<NotificationPrimerExperiment> {
        val config: NotificationPrimerExperiment = runCatching {
            // Exposure goes to TrackExpExposureUseCase only when decoding returns non-null, so an
            // absent or undecoded experiment is never tracked.
            experimentationManager.getExperimentData(featureKey)?.let { experiment ->
                val variables = experimentationManager.getDecodedVariables(
                    featureKey,
                    experiment,
                    NotificationPrimerExperiment::class.java
                )?.also { trackExpExposureUseCase(experiment) }
                variables

            } ?: defaultExperiment()
        }.getOrDefault(defaultExperiment())
        // The flow wraps the value computed above, so collectors do not trigger a fresh lookup.
        return flowOf(config)
    }

}
