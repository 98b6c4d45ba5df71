/*
 * Records a sticky footer modal impression from a whole listing detail model.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.ldplib.ListingDetailModel

interface SendTrackingForNewHomesStickyFooterModalImpressionUseCase  {
    fun sendStickyFooterModalImpressionTracking(model: ListingDetailModel)
}
