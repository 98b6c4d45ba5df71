/*
 * Holds a listing's property id and photos, either of which may be null.
 */
package com.obdato.collections.domain.model

data class ListingDetails(
    val propertyId: String?,
    val photos: List<Photo>?,
)
