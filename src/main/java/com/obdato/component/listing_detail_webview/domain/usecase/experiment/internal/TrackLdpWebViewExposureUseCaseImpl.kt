/*
 * Records an experiment exposure only for listings whose vertical is ForSale or NewHomes. It loads
 * the listing model by the launch data's propertyIndex, maps the vertical to a Meridian feature
 * key, and fetches that key's experiment data. That data is then passed to the exposure tracker. A
 * missing model, any other vertical, or missing experiment data ends the call quietly without
 * tracking.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.experiment.internal

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.MeridianFeatureKeys
import com.obdato.component.listing_detail_webview.domain.model.ListingVertical
import com.obdato.component.listing_detail_webview.domain.model.WebViewLaunchData
import com.obdato.component.listing_detail_webview.domain.model.toListingVertical
import com.obdato.component.listing_detail_webview.domain.usecase.experiment.TrackLdpWebViewExposureUseCase
import javax.inject.Inject

/**
 * Default implementation of [TrackLdpWebViewExposureUseCase].
 *
 * Resolves the listing vertical from the repository, maps it to the corresponding
 * Meridian feature key, and tracks exposure when experiment data is available.
 * Non-applicable verticals are silently ignored.
 */
internal class TrackLdpWebViewExposureUseCaseImpl @Inject constructor(
    private val experimentationManager: ExperimentationManager,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val listingDetailRepository: ListingDetailRepository,
) : TrackLdpWebViewExposureUseCase {

    override fun trackExposure(launchData: WebViewLaunchData) {
        // Without a cached listing model for this index the vertical cannot be resolved, so
        // nothing is tracked.
        val listingModel = listingDetailRepository.getListingDetailModel(launchData.propertyIndex) ?: return
        // Each tracked vertical maps to exactly one key. Every other vertical returns before the
        // experimentation manager is queried.
        val meridianKey = when (listingModel.toListingVertical()) {
            ListingVertical.ForSale -> MeridianFeatureKeys.GBL2603_MERIDIAN_FOR_SALE
            ListingVertical.NewHomes -> MeridianFeatureKeys.GNL2604_MERIDIAN_NEW_HOMES
            else -> return
        }
        // A null result means no experiment data for the key, and the tracker is not called.
        experimentationManager.getExperimentData(meridianKey)
            ?.let { trackExpExposureUseCase(it) }
    }
}
