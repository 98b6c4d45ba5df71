/*
 * Parameterless Boolean decision that callers run via the invoke operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetMapConfigFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
