/*
 * Declares what the contacted-property use cases delegate to: a flow of contacted listings, a
 * suspending refresh, and a suspending create for one property index.
 */
package com.obdato.functional.property_business.contacted_properties.data.repository

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import kotlinx.coroutines.flow.Flow

interface ContactedPropertyRepository {
    fun getContactedProperties(): Flow<List<ContactedListing>>
    suspend fun refreshContactedProperties()
    suspend fun createContactedProperty(propertyIndex: PropertyIndex)
}
