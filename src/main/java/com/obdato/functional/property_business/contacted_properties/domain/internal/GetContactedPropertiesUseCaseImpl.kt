/*
 * Implements the get use case by returning the repository's flow of contacted listings unchanged.
 */
package com.obdato.functional.property_business.contacted_properties.domain.internal

import com.obdato.functional.property_business.contacted_properties.data.repository.ContactedPropertyRepository
import com.obdato.functional.property_business.contacted_properties.domain.usecase.GetContactedPropertiesUseCase
import javax.inject.Inject

class GetContactedPropertiesUseCaseImpl @Inject constructor(
    private val contactedPropertiesRepository: ContactedPropertyRepository
) : GetContactedPropertiesUseCase {
    /**
     * Only returns the flow; nothing is collected here, so collection and its errors happen on the
     * caller's side.
     */
    override fun invoke() = contactedPropertiesRepository.getContactedProperties()
}
