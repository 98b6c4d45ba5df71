/*
 * Invocable contract that returns a single Boolean flag, called as useCase().
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetUaFrontdoorFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
