/*
 * A plain class rather than a data class, so two instances compare by reference.
 */
package com.belvelix.ldplib.domain.model

class ZillowFeesTermsCardModel(
    val id: String = "",
    val propertyId: String?,
    val listingAlias: String?,
    val isRental: Boolean
)
