/*
 * Contract for sending the sticky footer modal impression event for one listing model.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailModel

interface SendTrackingForNewHomesStickyFooterModalImpressionUseCase {
    fun sendTracking(model: ListingDetailModel)
}
