/*
 * Carries the missing property's ID, with a default message built from it.
 */
package com.obdato.functional.property_business.detail_listings.data.exception

class PropertyNotFoundException(
    val propertyId: String,
    message: String = "Property not found for ID: $propertyId"
) : Exception(message)
