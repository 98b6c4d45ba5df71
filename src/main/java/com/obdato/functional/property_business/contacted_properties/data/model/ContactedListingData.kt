/*
 * Holds one contacted property's ID and its raw, nullable contact-date list.
 */
package com.obdato.functional.property_business.contacted_properties.data.model

data class ContactedListingData(
    val propertyId: String,
    val contactedDates: List<Any?>?
)
