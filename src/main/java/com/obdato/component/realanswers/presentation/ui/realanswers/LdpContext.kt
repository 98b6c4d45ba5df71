/*
 * Immutable holder for a listing's property id, address parts and list price.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

data class LdpContext(
    val propertyId: String,
    val addressLine: String,
    val city: String,
    val stateCode: String,
    val postalCode: String,
    val listPrice: Long,
)
