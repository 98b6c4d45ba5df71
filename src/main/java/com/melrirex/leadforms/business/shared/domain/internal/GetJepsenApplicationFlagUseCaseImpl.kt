/*
 * Reads the Jepsen rentals part-one experiment switch from the legacy remote config on each
 * invocation, with no caching of the answer.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.realtor.legacyExperimentation.domain.ILegacyExperimentationRemoteConfig

class GetJepsenApplicationFlagUseCaseImpl(
    private val experimentationRemoteConfig: ILegacyExperimentationRemoteConfig,
) : GetJepsenApplicationFlagUseCase {
    override operator fun invoke(): Boolean = experimentationRemoteConfig.isJepsenRentalsPart1Enabled
}
