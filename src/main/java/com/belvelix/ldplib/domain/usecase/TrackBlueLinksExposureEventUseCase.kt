package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailModel

/**
 * Tracking only, so nothing is returned to the caller.
 */
interface TrackBlueLinksExposureEventUseCase {
    /**
     * Track the exposure event for blue links in the LDP screen.
     * @param listingModel The listing detail model which is used to find out links
     */
    fun trackBlueLinksExposure(listingModel: ListingDetailModel)
}
