/*
 * Ids, photo, price and address are required strings; beds, baths and squareFeet default to null.
 */
package com.obdato.functional.agent.domain.model

data class ListingDetailData(
    val propertyId: String,
    val listingId: String,
    val photoUrl: String,
    val price: String,
    val address: String,
    val beds: Int? = null,
    val baths: Float? = null,
    val squareFeet: Int? = null
)
