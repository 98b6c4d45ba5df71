/*
 * Backs the flood risk dialog. Each entry point looks up the listing by PropertyIndex and then its
 * flood risk model, and stops silently if either is missing. Loading logs an impression and emits
 * the model. Each button logs its own click event, with the site section taken from the listing's
 * status and LDP as the page type, and then emits its link. Every result goes out through one
 * LiveData, so the dialog observes viewState and reacts to the latest state.
 */
package com.belvelix.ldplib.card.neighbourhood

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.EnvironmentRiskModel
import com.belvelix.ldplib.tracking.EnvironmentRiskTrackingUtil
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.models.moveanalytictracking.PageType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Serves the flood risk dialog: the listing's stored [EnvironmentRiskModel], and the links its
 * buttons open, each tracked before it is opened.
 */
@HiltViewModel
class EnvironmentRiskFragmentViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
) : ViewModel() {

    /**
     * Created directly rather than injected, one per view model.
     */
    private val environmentRiskTrackingUtil = EnvironmentRiskTrackingUtil()

    /**
     * The two states the dialog reacts to: showing the loaded model, or opening a link.
     */
    sealed class ViewState {
        data class EnvironmentRiskModelLoaded(val environmentRiskModel: EnvironmentRiskModel) : ViewState()
        data class OpenWebLink(val url: String) : ViewState()
    }

    /**
     * Values are set with setValue, so these methods must be called on the main thread.
     */
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    fun loadEnvironmentRiskModel(propertyIndex: PropertyIndex?) {
        val listingDetail = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return
        val model = listingDetail.floodRiskModel ?: return
        // The impression is logged only when a flood risk model exists, just before it is shown.
        environmentRiskTrackingUtil.trackFloodImpression(siteSection(listingDetail), PageType.LDP.value)
        _viewState.value = ViewState.EnvironmentRiskModelLoaded(model)
    }

    fun onViewFactorReportClicked(propertyIndex: PropertyIndex?) {
        val listingDetail = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return
        val model = listingDetail.floodRiskModel ?: return
        environmentRiskTrackingUtil.trackFirstStreetLinkClick(
            siteSection(listingDetail),
            PageType.LDP.value,
            model.riskFactorScore,
        )
        // Tracking comes first, so the click is logged even when the URL is empty and nothing
        // opens.
        openWebLink(model.viewFactorReportUrl)
    }

    fun onLearnMoreAboutDataClicked(propertyIndex: PropertyIndex?) {
        val listingDetail = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return
        val model = listingDetail.floodRiskModel ?: return
        environmentRiskTrackingUtil.trackLearnDifferenceClick(siteSection(listingDetail), PageType.LDP.value)
        openWebLink(model.learnMoreAboutDataUrl)
    }

    fun onCompareQuotesClicked(propertyIndex: PropertyIndex?) {
        val listingDetail = listingDetailRepository.getListingDetailModel(propertyIndex) ?: return
        val model = listingDetail.floodRiskModel ?: return
        // The listing's price goes into this event as text.
        environmentRiskTrackingUtil.trackFloodLearnDifferenceWithPrice(
            siteSection(listingDetail),
            PageType.LDP.value,
            listingDetail.price.toString(),
        )
        openWebLink(model.insuranceQuoteLink)
    }

    private fun openWebLink(url: String) {
        // An empty link opens nothing.
        if (url.isNotEmpty()) {
            _viewState.value = ViewState.OpenWebLink(url)
        }
    }

    /**
     * The site section comes from the listing's property status and is shared by all four events.
     */
    private fun siteSection(listingDetail: ListingDetailModel): String =
        PropertyStatus.getPropertyStatusForTracking(listingDetail.propertyStatus)
}
