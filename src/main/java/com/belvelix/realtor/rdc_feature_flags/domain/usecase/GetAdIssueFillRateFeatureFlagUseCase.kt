/*
 * Parameterless Boolean check that callers run through the invoke operator.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.usecase

interface GetAdIssueFillRateFeatureFlagUseCase {
    operator fun invoke(): Boolean
}
