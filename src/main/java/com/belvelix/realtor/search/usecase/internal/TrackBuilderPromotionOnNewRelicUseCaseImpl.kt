/*
 * Records a New Relic custom event for a builder-promotion impression. The event carries the
 * caller's placement and promotion, the experiment key and variation for the granular-promo
 * feature, and a send-time timestamp in epoch milliseconds as a string. The experiment data is
 * read again on every call.
 */
package com.belvelix.realtor.search.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.NewHomesFeatureKeys
import com.belvelix.realtor_core.domain.usecase.TrackBuilderPromotionOnNewRelicUseCase
import com.newrelic.agent.android.NewRelic
import javax.inject.Inject

internal class TrackBuilderPromotionOnNewRelicUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : TrackBuilderPromotionOnNewRelicUseCase {

    override fun invoke(
        placement: String,
        promotion: String
    ) {
        // When this is null, the map still has the experiment and variation keys, with null
        // values, rather than leaving them out.
        val dataExp = experimentationManager.getExperimentData(featureKey = NewHomesFeatureKeys.GNL2505_GRANULAR_PROMO)
        NewRelic.recordCustomEvent(
            EVENT_NAME,
            mapOf(
                "experiment" to dataExp?.experimentKey,
                "variation" to dataExp?.variation,
                "placement" to placement,
                "promotion" to promotion,
                "timestamp" to System.currentTimeMillis().toString()
            )
        )
    }

    companion object {
        private const val EVENT_NAME = "BuilderPromotionImpression"
    }
}
