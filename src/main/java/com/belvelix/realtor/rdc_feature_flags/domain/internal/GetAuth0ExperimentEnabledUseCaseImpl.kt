/*
 * Implements the authentication module's Auth0 experiment check by delegating to
 * ExperimentationManager with the GAA2601_AUTH0 key.
 */
package com.belvelix.realtor.rdc_feature_flags.domain.internal

import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.RAFeatureKeys
import com.obdato.functional.authentication.core.GetAuth0ExperimentEnabledUseCase
import javax.inject.Inject

class GetAuth0ExperimentEnabledUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager
) : GetAuth0ExperimentEnabledUseCase {

    /**
     * Only the key is passed, so the interface default of false is used for defaultValue and
     * noCache.
     */
    override fun invoke(): Boolean {
        return experimentationManager.isFeatureEnabled(RAFeatureKeys.GAA2601_AUTH0)
    }
}
