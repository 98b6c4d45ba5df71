/*
 * Holds one property as display-ready strings; isSuccess is nullable, so null stays distinct from
 * true and false.
 */
package com.belvelix.leadform.onetap.ui.masslead.data

data class ContactedPropertyModel(
    val propertyId: String = "",
    val bedroomCount: String = "",
    val bathroomCount: String = "",
    val squareFeet: String = "",
    val address: String = "",
    val price: String = "",
    val isSuccess: Boolean? = null
)
