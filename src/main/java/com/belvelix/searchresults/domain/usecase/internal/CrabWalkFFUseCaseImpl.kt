/*
 * Implements the use case by asking the injected experimentation manager whether one fixed feature
 * key is enabled. It returns that answer directly and keeps no state of its own.
 */
package com.belvelix.searchresults.domain.usecase.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.belvelix.searchresults.domain.usecase.CrabWalkFFUseCase

internal class CrabWalkFFUseCaseImpl(
    private val experimentationManager: ExperimentationManager,
) : CrabWalkFFUseCase {

    override fun invoke(): Boolean = experimentationManager.isFeatureEnabled(
        SearchDiscoverFeatureKeys.GBS2512_FFCRAB_WALK
    )
}
