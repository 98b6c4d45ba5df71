/*
 * Pairs a party identifier with its full name; neither may be null.
 */
package com.belvelix.ldplib.domain.model

data class AllocatedCustomerModel(
    val partyId: String,
    val partyFullName: String
)
