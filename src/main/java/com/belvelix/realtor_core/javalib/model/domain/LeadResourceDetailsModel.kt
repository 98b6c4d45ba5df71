/*
 * Bundles a listing's address, price and product names into one serializable value that is
 * compared by content.
 */
package com.belvelix.realtor_core.javalib.model.domain

import java.io.Serializable

data class LeadResourceDetailsModel(
    val address: ListingAddressModel?,
    val listingPrice: Int?,
    val listingProducts: List<String>?
): Serializable {

    companion object {
        private val serialVersionUID = 1L
    }

}
