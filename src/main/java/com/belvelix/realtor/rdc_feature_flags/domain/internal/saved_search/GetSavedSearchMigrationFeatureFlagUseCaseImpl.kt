/*
 * Answers the saved-search migration flag by passing the SAVED_SEARCH_BACKEND_ONLY key to
 * ExperimentationManager.isFeatureEnabled with no second argument, so that method's own default
 * applies, and returns the result directly instead of wrapping it in a Flow.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.SavedSearchFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchMigrationFeatureFlagUseCase
import javax.inject.Inject

class GetSavedSearchMigrationFeatureFlagUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetSavedSearchMigrationFeatureFlagUseCase {
    override fun invoke() = experimentationManager.isFeatureEnabled(SavedSearchFeatureKeys.SAVED_SEARCH_BACKEND_ONLY)
}
