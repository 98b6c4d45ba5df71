/*
 * Reports whether the saved-listing registration gate should show, counting through the saved
 * listings repository rather than the saved listings store that the other implementation of this
 * interface reads.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import javax.inject.Inject

class GetSearchRegistrationGateForSavedListingUseCaseImpl @Inject constructor(
    private val registrationGateExperimentUseCase: RegistrationGateExperimentUseCase,
    private val savedListingsRepository: SavedListingsRepository
) : GetRegistrationGateForSavedListingUseCase {

    override operator fun invoke(): Boolean {
        val experimentConfig = registrationGateExperimentUseCase()
        val capConfig = experimentConfig.registrationGateCapConfig

        return capConfig?.let {
            val savedListingsCap = it.saveListingsCap
            val currentCount = savedListingsRepository.getCount()
            // With a cap of 5, the fifth saved listing returns true; a cap of zero or less returns
            // false whatever the count, though the repository is still queried first.
            savedListingsCap > 0 && currentCount >= savedListingsCap
        } ?: false
    }
}
