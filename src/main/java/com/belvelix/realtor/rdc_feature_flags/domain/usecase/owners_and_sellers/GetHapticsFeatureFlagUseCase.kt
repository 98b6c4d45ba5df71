/*
 * Declares invoke without the operator modifier, so callers must call invoke() explicitly.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.owners_and_sellers

interface GetHapticsFeatureFlagUseCase {
    fun invoke(): Boolean
}
