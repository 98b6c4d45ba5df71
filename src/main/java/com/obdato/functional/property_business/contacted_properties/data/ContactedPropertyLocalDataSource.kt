/*
 * Declares an in-memory store of contacted listings: a one-time initial load, full replacement,
 * single additions, an initialization check, and listeners that are told about changes.
 */
package com.obdato.functional.property_business.contacted_properties.data

import com.obdato.functional.property_business.contacted_properties.data.model.ContactedListingData

interface ContactedPropertyLocalDataSource {
    fun initialize(properties: List<ContactedListingData>)
    fun replaceAll(properties: List<ContactedListingData>)
    fun addListener(listener: OnContactedPropertyChangedListener)
    fun removeListener(listener: OnContactedPropertyChangedListener)
    fun addProperty(property: ContactedListingData)
    fun isInitialized(): Boolean
}
