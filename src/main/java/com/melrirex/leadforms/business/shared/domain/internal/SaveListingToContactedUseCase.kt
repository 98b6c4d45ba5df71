/*
 * Single-method contract that receives the property index of a listing to mark as contacted.
 */
package com.melrirex.leadforms.business.shared.domain.internal

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

internal fun interface SaveListingToContactedUseCase {
    fun invoke(propertyIndex: PropertyIndex)
}
