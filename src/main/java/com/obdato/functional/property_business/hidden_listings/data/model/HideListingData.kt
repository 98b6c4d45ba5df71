/*
 * Holds one hidden listing record; as a data class, its equality compares all three fields.
 */
package com.obdato.functional.property_business.hidden_listings.data.model

import java.util.Date

data class HideListingData(val propertyId: String?, val createdDate: Date?, val status: String?)
