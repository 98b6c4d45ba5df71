package com.quararo.rentalscheduletour.domain.internal

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

interface GetRentalScheduleTourListingDetailUseCase {
    /**
     * Not suspending; the result is returned synchronously to the caller. Null when no model of
     * that property was saved.
     */
    fun getListingDetail(propertyIndex: PropertyIndex): ListingDetailModel?
}
