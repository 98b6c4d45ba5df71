/*
 * Suspending Boolean check, so callers must invoke it from a coroutine.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags

interface IsBrazeRewriteFeatureEnabledUseCase {
    suspend operator fun invoke(): Boolean
}
