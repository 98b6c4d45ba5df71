/*
 * Reports whether the saved-search registration gate should show from the search repository's
 * saved search count, with no member id lookup and no dispatcher switch, unlike the Room-based
 * implementation.
 */
package com.belvelix.realtor.registration_gate.domain.usecase.internal

import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.RegistrationGateExperimentUseCase
import com.obdato.functional.search_business.data.repository.SearchRepository
import javax.inject.Inject

/**
 * Implementation of GetRegistrationGateForSavedSearchUseCase
 * Checks if the count of saved searches meets or exceeds the configured cap
 */
class GetSearchRegistrationGateForSavedSearchUseCaseImpl @Inject constructor(
    private val searchRepository: SearchRepository,
    private val registrationGateExperimentUseCase: RegistrationGateExperimentUseCase
) : GetRegistrationGateForSavedSearchUseCase {

    override suspend operator fun invoke(): Boolean {
        val experimentConfig = registrationGateExperimentUseCase()
        val capConfig = experimentConfig.registrationGateCapConfig ?: return false
        val saveSearchCap = capConfig.saveSearchCap
        // Returning here keeps a zero or negative cap, which turns the gate off, from querying the
        // repository.
        if (saveSearchCap <= 0) return false
        val savedSearchCount = searchRepository.getSavedSearchCount()
        // With a cap of 2, two saved searches return true.
        return savedSearchCount >= saveSearchCap
    }
}
