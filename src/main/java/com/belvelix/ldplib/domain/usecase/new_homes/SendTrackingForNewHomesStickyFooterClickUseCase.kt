/*
 * Records a sticky footer click, given the listing's property status, which may be null.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

interface SendTrackingForNewHomesStickyFooterClickUseCase {
    fun sendStickyFooterClickTracking(propertyStatus: PropertyStatus?)
}
