/*
 * Carries one property's ids, photo URL, price and address as strings, plus optional bed, bath,
 * square-foot and status values that default to null.
 */
package com.obdato.functional.agent.presentation.model

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

data class RmnPropertyInfo(
    val propertyId: String,
    val listingId: String,
    val photoUrl: String,
    val price: String,
    val address: String,
    val beds: Int? = null,
    val baths: Float? = null,
    val squareFeet: Int? = null,
    val propertyStatus: PropertyStatus? = null,
)
