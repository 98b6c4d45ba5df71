/*
 * Declares a suspending invoke operator, so callers need a coroutine to read the Boolean.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search

interface GetSavedSearchCleanupFeatureFlagUseCase {
    suspend operator fun invoke(): Boolean
}
