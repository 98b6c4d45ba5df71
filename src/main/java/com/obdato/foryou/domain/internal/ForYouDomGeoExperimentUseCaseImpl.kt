/*
 * Implements ForYouDomGeoExperimentUseCase with an @Inject constructor that takes an
 * ExperimentationManager and a TrackExpExposureUseCase. Hilt supplies both when it constructs the
 * class, and the class body declares no members.
 */
package com.obdato.foryou.domain.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.obdato.foryou.domain.usecase.ForYouDomGeoExperimentUseCase
import javax.inject.Inject

internal class ForYouDomGeoExperimentUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackingExposureUseCase: TrackExpExposureUseCase,
) : ForYouDomGeoExperimentUseCase {

}
