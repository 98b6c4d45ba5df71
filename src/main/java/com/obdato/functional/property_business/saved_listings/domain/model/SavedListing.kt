/*
 * Saved listing keyed by propertyId; id and dates may be null, and co-buyer names are optional.
 */
package com.obdato.functional.property_business.saved_listings.domain.model

import java.util.Date

data class SavedListing(
        val id: String?,
        val propertyId: String,
        val createdDate: Date?,
        val updatedDate: Date?,
        val hasCobuyer: Boolean,
        val cobuyerFirstName: String?,
        val cobuyerLastName: String?
)
