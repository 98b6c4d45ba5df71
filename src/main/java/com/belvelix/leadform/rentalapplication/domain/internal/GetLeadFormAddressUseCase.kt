/*
 * Contract for turning a property index into its lead form address.
 */
package com.belvelix.leadform.rentalapplication.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

fun interface GetLeadFormAddressUseCase {
    operator fun invoke(index: PropertyIndex): String
}
