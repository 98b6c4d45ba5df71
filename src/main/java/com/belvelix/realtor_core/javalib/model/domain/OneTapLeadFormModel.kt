/*
 * Serializable listing snapshot for a one-tap lead form: ID, price, rooms, zip and address are
 * required strings, while type, city, state and numeric values default to null.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class OneTapLeadFormModel(
    val propertyId: String,
    val price: String,
    val bedroomCount: String,
    val bathroomCount: String,
    val zipCode: String,
    val addressLine: String,
    val propertyType: String? = null,
    val city: String? = null,
    val stateCode: String? = null,
    val listPriceNumeric: Double? = null,
    val bathroomsNumeric: Float? = null
) : Serializable
