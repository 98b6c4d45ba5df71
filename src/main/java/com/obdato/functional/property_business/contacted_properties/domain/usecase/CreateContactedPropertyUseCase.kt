/*
 * Marks one property, given by its index, as contacted.
 */
package com.obdato.functional.property_business.contacted_properties.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface CreateContactedPropertyUseCase {
    suspend operator fun invoke(propertyIndex: PropertyIndex)
}
