/*
 * Non-suspending call with no result that records a registration gate exposure.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

interface TrackRegistrationGateExposureEventUseCase {
    operator fun invoke()
}
