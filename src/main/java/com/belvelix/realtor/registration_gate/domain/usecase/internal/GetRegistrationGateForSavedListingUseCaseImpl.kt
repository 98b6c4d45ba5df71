package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.androidlib.delegation.ISavedListingsStore
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import javax.inject.Inject

/**
 * Implementation of GetRegistrationGateForSavedListingUseCase
 * Checks if the count of favorite listings meets or exceeds the configured cap
 */
class GetRegistrationGateForSavedListingUseCaseImpl @Inject constructor(
    private val registrationGateExperimentUseCase: RegistrationGateExperimentUseCase,
    private val savedListingsStore: ISavedListingsStore,
) : GetRegistrationGateForSavedListingUseCase {

    override operator fun invoke(): Boolean {
        val experimentConfig = registrationGateExperimentUseCase()
        val capConfig = experimentConfig.registrationGateCapConfig

        // Without a decoded cap config the gate stays closed, and the store is never queried.
        return capConfig?.let {
            val savedListingsCap = it.saveListingsCap
            val currentCount = savedListingsStore.getCountOfFavoriteListings()
            // Meets or exceeds: with a cap of 5, the fifth saved listing already trips the gate.
            // A cap of zero or less turns the gate off, as for saved searches.
            savedListingsCap > 0 && currentCount >= savedListingsCap
        } ?: false
    }
}
