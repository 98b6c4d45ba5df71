/*
 * Decides whether an experiment exposure should be reported and, if so, builds and sends a generic
 * exposure analytics event. It skips experiments that have an AB test ID but a missing, empty or
 * "off" variation, or that come from an override. A missing ID is logged in release builds and
 * thrown in other builds. Each send uses a fresh builder from the injected provider.
 */
package com.belvelix.legacyAnalytics.domain.internal

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.util.Locale
import javax.inject.Inject

internal class TrackExpExposureUseCaseImpl @Inject constructor(
    val experimentationManager: ExperimentationManager,
    val appConfig: AppConfig,
    val analyticsEventBuilderProvider: () -> AnalyticEventBuilder,
): TrackExpExposureUseCase {
    override fun invoke(experimentData: ExperimentData, extras: Map<String, String>?) {
        // Both a null ID and an empty ID take the else branch.
        if(experimentData.abTestId.isNullOrEmpty().not()) {
            val variation = experimentData.variation?.lowercase(Locale.ROOT)
            // Null and empty are checked on the raw variation and OFF on the lowercased one, so
            // "OFF" and "Off" also skip. An OVERRIDE source skips even when its variation is live.
            if (experimentData.variation.isNullOrEmpty() || variation == OFF || experimentData.source == ExperimentSource.OVERRIDE) {
                RealtorLog.d(TAG, "Variation is off for ${experimentData.featureKey}, not sending expExposure event")
                return
            }
        } else {
            if (appConfig.isReleaseBuild) {
                RealtorLog.e(TAG, "Returning as AB Test ID is required for experiment exposure tracking")
            } else {
                // In non-release builds a missing ID stops the caller with an exception instead of
                // a log line.
                throw IllegalArgumentException("AB Test ID is required for experiment exposure tracking")
            }
            return
        }
        RealtorLog.d(TAG, "Sending expExposure event for ${experimentData.featureKey} with ${experimentData.abTestId}")
        val analyticEventBuilder = analyticsEventBuilderProvider()
            .setAction(Action.GENERIC_EXP_EXPOSURE_EVENT)
            .addStringValueToExtras(Action.Extras.FEATURE_KEY, experimentData.featureKey)
            .addStringValueToExtras(Action.Extras.AB_TEST_ID, experimentData.abTestId)
        // Extras are added only when the map is non-null and non-empty, so null and an empty map
        // behave the same.
        if (extras?.isNotEmpty() == true) analyticEventBuilder.addAdditionalDataMap(extras)
        analyticEventBuilder.send()
    }

    companion object{
        private val TAG = TrackExpExposureUseCase::class.simpleName
        private const val OFF = "off"
    }
}
