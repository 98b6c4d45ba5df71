package com.obdato.functional.property_business.contacted_properties.domain.model

data class ContactedListing(
    val propertyId: String,
    val contactedDates: List<Any?>?
)
