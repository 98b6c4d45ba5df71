/*
 * Exposes the coming-soon badge experiment flag as a plain Boolean.
 */
package com.obdato.functional.search_business.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SearchDiscoverFeatureKeys
import com.obdato.functional.search_business.domain.usecase.GetComingSoonBadgeUseCase
import javax.inject.Inject

internal class GetComingSoonBadgeUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetComingSoonBadgeUseCase {
    override fun invoke(): Boolean {
        // The flag is read from the experimentation manager on every invocation, with no caching
        // here.
        return experimentationManager.isFeatureEnabled(SearchDiscoverFeatureKeys.GBS2603_FF_COMING_SOON_BADGE)
    }
}
