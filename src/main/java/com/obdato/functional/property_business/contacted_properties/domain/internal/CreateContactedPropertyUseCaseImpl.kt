/*
 * Implements the create use case by passing the property index straight to the repository, with no
 * checks or mapping.
 */
package com.obdato.functional.property_business.contacted_properties.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.contacted_properties.data.repository.ContactedPropertyRepository
import com.obdato.functional.property_business.contacted_properties.domain.usecase.CreateContactedPropertyUseCase
import javax.inject.Inject

class CreateContactedPropertyUseCaseImpl @Inject constructor(
    private val contactedPropertyRepository: ContactedPropertyRepository
) : CreateContactedPropertyUseCase {
    override suspend fun invoke(propertyIndex: PropertyIndex) {
        // Any exception thrown by the repository call propagates unchanged to the caller.
        return contactedPropertyRepository.createContactedProperty(propertyIndex)
    }
}
