/*
 * Satisfies the cleanup flag use case with a constant: invoke returns false on every call and
 * never consults ExperimentationManager.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal.saved_search

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search.GetSavedSearchCleanupFeatureFlagUseCase
import javax.inject.Inject

class GetSavedSearchCleanupFeatureFlagUseCaseImpl @Inject constructor() :
    GetSavedSearchCleanupFeatureFlagUseCase {
    override suspend fun invoke() = false
}
