/*
 * Each method forwards one event to its tracking use case. The two clicks return flows that are
 * collected in the view model's scope, while the exposure is tracked by a direct call.
 */
package com.belvelix.ldplib.viewmodel.owners_and_sellers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.ldplib.domain.model.HomeValueCardModel
import com.belvelix.ldplib.domain.model.owners_and_sellers.ClaimHomeAnalyticsData
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmClickUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackGatedAvmExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.owners_and_sellers.TrackStickyFooterExperimentClaimHomeAnalyticsUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn

/**
 * The owners' and sellers' analytics of the listing detail screen: the gated home value's click
 * and exposure, and the claim-home click.
 */
class LdpAnalyticsViewModel @Inject constructor(
    private val trackGatedAvmClickUseCase: TrackGatedAvmClickUseCase,
    private val trackGatedAvmExposureEventUseCase: TrackGatedAvmExposureEventUseCase,
    private val trackStickyFooterExperimentClaimHomeAnalyticsUseCase: TrackStickyFooterExperimentClaimHomeAnalyticsUseCase,
) : ViewModel() {

    /**
     * launchIn collects the returned flow in viewModelScope, so tracking still running when the
     * view model is cleared is cancelled.
     */
    fun trackGatedAvmClick() {
        trackGatedAvmClickUseCase().launchIn(viewModelScope)
    }

    fun trackHomeValuesCardDisplayed(homeValueCardModel: HomeValueCardModel) {
        // Tracked directly, with no flow or scope involved.
        trackGatedAvmExposureEventUseCase.trackExposure(homeValueCardModel)
    }

    fun trackClaimHomeClick(analyticsData: ClaimHomeAnalyticsData) {
        // Collected in viewModelScope, the same way as the gated click.
        trackStickyFooterExperimentClaimHomeAnalyticsUseCase.trackStickyFooterClick(analyticsData).launchIn(viewModelScope)
    }
}
