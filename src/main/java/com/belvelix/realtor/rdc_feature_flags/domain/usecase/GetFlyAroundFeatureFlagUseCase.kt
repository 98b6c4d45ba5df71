/*
 * Parameterless Boolean decision, called through the invoke operator as useCase().
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetFlyAroundFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
