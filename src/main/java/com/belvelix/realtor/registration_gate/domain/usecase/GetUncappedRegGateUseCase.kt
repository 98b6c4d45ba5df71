/*
 * Maps a feature type to its uncapped gate result synchronously, so the show decision and texts
 * arrive together.
 */
package com.belvelix.realtor.registration_gate.domain.usecase

import com.belvelix.realtor.registration_gate.domain.model.UncappedRegGateResult
import com.belvelix.realtor.registration_gate.domain.model.UncappedRegistrationGateFeatureType

interface GetUncappedRegGateUseCase {
    operator fun invoke(featureType: UncappedRegistrationGateFeatureType): UncappedRegGateResult
}
