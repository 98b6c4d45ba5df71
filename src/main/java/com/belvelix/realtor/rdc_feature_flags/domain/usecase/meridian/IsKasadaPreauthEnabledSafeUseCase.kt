/*
 * Suspending Boolean check, callable only from a coroutine or suspend function.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian

interface IsKasadaPreauthEnabledSafeUseCase {
    suspend operator fun invoke(): Boolean
}
