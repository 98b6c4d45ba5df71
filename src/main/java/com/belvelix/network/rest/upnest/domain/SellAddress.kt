/*
 * Serializable street address split into line, city, state code and postal code.
 */
package com.belvelix.network.rest.upnest.domain

import java.io.Serializable

data class SellAddress(
    val line: String,
    val city: String,
    val stateCode: String,
    val postalCode: String
) : Serializable
