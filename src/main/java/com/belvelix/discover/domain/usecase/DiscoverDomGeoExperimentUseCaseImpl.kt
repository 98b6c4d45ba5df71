/*
 * Reads experiment data for the discover geo flag from the experimentation manager. When data
 * exists, the use case records an exposure event first and then asks the manager to decode the
 * variables into the filters type.
 */
package com.belvelix.discover.domain.usecase

import com.belvelix.discover.domain.model.DiscoverDomGeoFilters
import com.belvelix.discover.domain.model.DomGeoFiltersExperiment
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey

class DiscoverDomGeoExperimentUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
    private val trackingExposureUseCase: TrackExpExposureUseCase
) : DiscoverDomGeoExperimentUseCase {
    override fun invoke(): DomGeoFiltersExperiment? {
        // A null result from the manager skips both exposure tracking and decoding.
        experimentationManager.getExperimentData(FeatureKey.AND_DISCOVER_DOMGEO_FLAGS)
            ?.also { experimentData ->
                trackingExposureUseCase(experimentData)
                experimentationManager.getDecodedVariables(
                    FeatureKey.AND_DISCOVER_DOMGEO_FLAGS,
                    experimentData,
                    DiscoverDomGeoFilters::class.java
                )
            }
        return null
    }
}
