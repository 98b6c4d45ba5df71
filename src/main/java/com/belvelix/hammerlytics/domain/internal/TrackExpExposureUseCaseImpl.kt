/*
 * Sends an experiment exposure analytics event when the experiment data qualifies. A missing test
 * id is checked first: release builds log it, and other builds throw. Variations that are off,
 * empty or overridden are logged and skipped. Otherwise a fresh builder sets the action, feature
 * key, test id and optional extras, then sends.
 */
package com.belvelix.hammerlytics.domain.internal

import com.belvelix.hammerlytics.AnalyticEventBuilder
import com.belvelix.hammerlytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentData
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentSource
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.network.tracking.enums.Action

class TrackExpExposureUseCaseImpl(
    val experimentationManager: ExperimentationManager,
    val appConfig: AppConfig,
    val analyticsEventBuilderProvider: () -> AnalyticEventBuilder) : TrackExpExposureUseCase {

    companion object {
        private val TAG = TrackExpExposureUseCase::class.java.simpleName
        private const val OFF="off"
    }

    override fun invoke(experimentData: ExperimentData, extras: Map<String, String>?) {
        when {
            // Because this branch comes first, data without an id throws in non-release builds
            // even when its variation is off or overridden.
            experimentData.abTestId.isNullOrEmpty() ->
                if(appConfig.isReleaseBuild()){
                    RealtorLog.e(TAG,"Returning as AB Test ID is required for experiment exposure tracking")
                }else{
                    throw IllegalArgumentException("AB Test ID is required for experiment exposure tracking")
                }

            // Case is ignored for off, so OFF or Off also skip; an OVERRIDE source skips whatever
            // the variation is.
            experimentData.variation.isNullOrEmpty() || experimentData.variation?.lowercase()==OFF||experimentData.source==ExperimentSource.OVERRIDE->
            RealtorLog.d(TAG,"Variation is off for ${experimentData.featureKey}, not sending expExposure event")

            else -> {
                RealtorLog.d(TAG,"Sending expExposure event for ${experimentData.featureKey} with ${experimentData.abTestId}")
                analyticsEventBuilderProvider()
                    .setAction(Action.GENERIC_EXP_EXPOSURE_EVENT)
                    .addStringValueToExtras(
                        Action.Extras.FEATURE_KEY,
                        experimentData.featureKey
                    )
                    .addStringValueToExtras(
                        Action.Extras.AB_TEST_ID,
                        experimentData.abTestId
                    )
                    .apply {
                        // Null or empty extras add nothing to the event.
                        if(extras?.isNotEmpty() == true){
                            addAdditionalDataMap(extras)
                        }
                    }
                    .send()
            }
        }
    }
}
