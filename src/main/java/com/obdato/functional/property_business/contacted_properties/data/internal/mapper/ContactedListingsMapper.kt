package com.obdato.functional.property_business.contacted_properties.data.internal.mapper

import com.apollographql.apollo3.api.Query
import com.belvelix.realtor.mutations.ContactPropertyMutation
import com.belvelix.realtor.queries.GetConsumerContactedPropertiesQuery
import com.belvelix.realtor.queries.GetContactedPropertiesQuery
import com.obdato.functional.property_business.contacted_properties.data.model.ContactedListingData
import com.obdato.functional.property_business.contacted_properties.domain.model.ContactedListing
import javax.inject.Inject

class ContactedListingsMapper @Inject constructor() {
    private fun mapConsumerContactedProperties(data: GetConsumerContactedPropertiesQuery.Data?): List<ContactedListingData> {
        // A null anywhere along data, consumer or contacted_properties throws. An empty
        // contacted_properties list returns an empty list.
        return data?.consumer?.contacted_properties?.map { property ->
            ContactedListingData(
                propertyId = property.property_id,
                contactedDates = property.contacted_dates
            )
        } ?: throw IllegalStateException("No Contacted listings data returned")
    }

    private fun mapUserContactedProperties(data: GetContactedPropertiesQuery.Data?): List<ContactedListingData> {
        return data?.user?.contacted_properties?.map { property ->
            ContactedListingData(
                propertyId = property.property_id,
                contactedDates = property.contacted_dates
            )
        } ?: throw IllegalStateException("No Contacted listings data returned")
    }

    /**
     * Null data and any other Data type both reach else and return an empty list, where the
     * private mappers would throw.
     */
    fun map(data: Query.Data?): List<ContactedListingData> {
        return when (data) {
            is GetConsumerContactedPropertiesQuery.Data -> mapConsumerContactedProperties(data)

            is GetContactedPropertiesQuery.Data -> mapUserContactedProperties(data)

            else -> listOf()
        }
    }

    fun toDomain(data: ContactedListingData): ContactedListing {
        return ContactedListing(
            propertyId = data.propertyId,
            contactedDates = data.contactedDates
        )
    }

    /**
     * A null data or a null contacted_property_create throws, so a partial record is never
     * returned.
     */
    fun mapContactPropertyMutation(data: ContactPropertyMutation.Data?):ContactedListingData{
        return data?.contacted_property_create?.let { contactedPropertyCreate ->
            ContactedListingData(
                propertyId = contactedPropertyCreate.property_id,
                contactedDates = contactedPropertyCreate.contacted_dates
            )
        } ?:  throw IllegalStateException("No Contacted listings data returned")
    }

    companion object
}
