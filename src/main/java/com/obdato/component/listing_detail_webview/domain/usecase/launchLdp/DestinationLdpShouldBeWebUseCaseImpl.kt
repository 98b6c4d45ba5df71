/*
 * Answers the web-or-native question by asking the repository for the listing detail model of the
 * launch's property index and mapping that model to a listing vertical. It then defers to the
 * experiment check that matches the vertical. Only the for-sale and new-homes verticals can yield
 * true; sellers, rentals and unknown listings always stay off the web.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.launchLdp

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianForSaleExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.meridian.IsMeridianNewHomesExperimentUseCase
import com.obdato.component.listing_detail_webview.domain.model.ListingVertical
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.toListingVertical
import javax.inject.Inject

class DestinationLdpShouldBeWebUseCaseImpl @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val isMeridianForSaleExperiment: IsMeridianForSaleExperimentUseCase,
    private val isMeridianNewHomesExperiment: IsMeridianNewHomesExperimentUseCase,
) : DestinationLdpShouldBeWebUseCase {
    override fun shouldBeWeb(launchData: WebViewLaunchData): Boolean {
        // With no model for this property index the vertical cannot be known, so the result is
        // false.
        val cachedResponse = listingDetailRepository.getListingDetailModel(launchData.propertyIndex) ?: return false
        return when (cachedResponse.toListingVertical()) {
            ListingVertical.ForSale -> isMeridianForSaleExperiment()
            ListingVertical.NewHomes -> isMeridianNewHomesExperiment()
            ListingVertical.Sellers -> false
            ListingVertical.Rentals -> false
            ListingVertical.Unknown -> false
        }
    }
}
