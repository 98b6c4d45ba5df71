/*
 * Passes the registration gate experiment's data to the exposure tracker, so each call reports at
 * most one exposure, and only when data exists.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import javax.inject.Inject

internal class TrackRegistrationGateExposureEventUseCaseImpl @Inject constructor(
    private val registrationGateExperimentUseCase: RegistrationGateExperimentUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase
) : TrackRegistrationGateExposureEventUseCase {

    override operator fun invoke() {
        // Read again on every call, since this class keeps no state of its own.
        val experimentData = registrationGateExperimentUseCase().experimentData
        // Null data skips tracking entirely, and no event is sent.
        experimentData?.let { expData ->
            trackExpExposureUseCase(expData)
        }
    }
}
