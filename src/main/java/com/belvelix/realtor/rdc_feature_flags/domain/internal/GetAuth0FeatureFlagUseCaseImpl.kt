/*
 * Implements GetAuth0FeatureFlagUseCase with no dependencies and reports the flag as off on every
 * call, whatever any experiment says.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetAuth0FeatureFlagUseCase
import javax.inject.Inject

class GetAuth0FeatureFlagUseCaseImpl @Inject constructor() : GetAuth0FeatureFlagUseCase {

    override fun invoke(): Boolean {
        return false
    }
}
