/*
 * Contract for sending the sticky footer click tracking event, given the property status of the
 * listing.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

interface SendTrackingForNewHomesStickyFooterClickUseCase {
    fun sendTracking(propertyStatus: PropertyStatus)
}
