/*
 * Takes the listing detail model, so the implementation can check the listing before tracking.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.ldplib.ListingDetailModel

interface TrackNewHomesCDPOnLdpExposureEventUseCase {
    fun trackCdpOnLdpExposure(listingDetailModel: ListingDetailModel)
}
