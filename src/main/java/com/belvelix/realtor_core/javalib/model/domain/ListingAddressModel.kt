/*
 * Holds a listing's nullable city, state code and postal code as a serializable value compared by
 * content.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class ListingAddressModel(
    val city: String?,
    val stateCode: String?,
    val postalCode: String?
): Serializable {

    companion object {
        private val serialVersionUID = 1L
    }

}
