/*
 * Invocable contract that returns a single Boolean flag, called as useCase().
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetAuth0FeatureFlagUseCase{
    operator fun invoke(): Boolean
}
