package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Gives one display address string for a listing-detail property.
 */
interface GetLeadFormAddressUseCase {

    /**
     * Get the address based on the [index] - index of the property in listing detail (or ldp).
     */
    fun getLeadFormAddress(index: PropertyIndex): String

}
