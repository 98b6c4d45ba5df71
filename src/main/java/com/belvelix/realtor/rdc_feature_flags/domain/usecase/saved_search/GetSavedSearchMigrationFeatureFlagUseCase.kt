/*
 * Declares a synchronous invoke operator that returns a single Boolean.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.saved_search

interface GetSavedSearchMigrationFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
