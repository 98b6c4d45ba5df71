/*
 * Implements the refresh use case by delegating the suspending refresh straight to the repository.
 */
package com.obdato.functional.property_business.contacted_properties.domain.internal

import com.obdato.functional.property_business.contacted_properties.data.repository.ContactedPropertyRepository
import com.obdato.functional.property_business.contacted_properties.domain.usecase.RefreshContactedPropertiesUseCase
import javax.inject.Inject

class RefreshContactedPropertiesUseCaseImpl @Inject constructor(
    private val contactedPropertiesRepository: ContactedPropertyRepository
) : RefreshContactedPropertiesUseCase {
    /**
     * Exceptions from the repository propagate to the caller unchanged.
     */
    override suspend fun invoke() = contactedPropertiesRepository.refreshContactedProperties()
}
