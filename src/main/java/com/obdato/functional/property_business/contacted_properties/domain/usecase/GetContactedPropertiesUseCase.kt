/*
 * Gives a flow of the contacted listings, each one already in domain form.
 */
package com.obdato.functional.property_business.contacted_properties.domain.usecase

import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import kotlinx.coroutines.flow.Flow

interface GetContactedPropertiesUseCase {
    operator fun invoke(): Flow<List<ContactedListing>>
}
