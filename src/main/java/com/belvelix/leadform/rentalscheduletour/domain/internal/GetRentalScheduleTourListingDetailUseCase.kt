/*
 * Declares a plain, non-suspending lookup that turns a property index into a
 * ListingDetailViewModel.
 */
package com.belvelix.leadform.rentalscheduletour.domain.internal

import com.belvelix.ldplib.ListingDetailViewModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface GetRentalScheduleTourListingDetailUseCase {
    operator fun invoke(propertyIndex: PropertyIndex): ListingDetailViewModel
}
