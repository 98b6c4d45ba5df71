/*
 * Callback that receives the whole current list of contacted listings after each store change.
 */
package com.obdato.functional.property_business.contacted_properties.data

import com.obdato.functional.property_business.contacted_properties.data.model.ContactedListingData

interface OnContactedPropertyChangedListener {
    fun onPropertiesChanged(properties: List<ContactedListingData>)
}
