/*
 * Loads a listing from the repository into a lazily created LiveData of GalleryUiModel, records
 * whether it is savable, and reports the photo-gallery lead-form experiment exposure at most once.
 * updateTcpaUiModel replaces only the TCPA part of the current state, so it has no effect until
 * loadListing has published a listing. setRmnExperienceState starts collecting the RMN flag and
 * config into a StateFlow, exposed by getRmnExperienceState, which stays Idle until that call. The
 * remaining methods forward tracking events or read feature flags and a fixed text-ad config.
 */
package com.belvelix.ldplib.gallery.legacyViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.SendTrackingForNewHomesStickyFooterClickUseCase
import com.belvelix.ldplib.domain.usecase.SendTrackingForNewHomesStickyFooterModalImpressionUseCase
import com.belvelix.ldplib.domain.usecase.TrackNewHomesStickyFooterExposureEventUseCase
import com.belvelix.ldplib.gallery.models.GalleryTextAdConfig
import com.belvelix.ldplib.gallery.models.RmnExperienceState
import com.belvelix.realtor.common.ui.components.uimodels.LeadFormTcpaUiModel
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetRMNFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class ScrollableGalleryViewModel(
    private val listingDetailRepository: ListingDetailRepository,
    private val featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val getRmnFlagUseCase: GetRMNFlagUseCase,
    private val sendTrackingForNewHomesStickyFooterCtaClickUseCase: SendTrackingForNewHomesStickyFooterClickUseCase,
    private val sendTrackingForNewHomesStickyFooterCtaModalImpressionUseCase: SendTrackingForNewHomesStickyFooterModalImpressionUseCase,
    private val getPhotoGalleryLeadFormExperimentUseCase: GetPhotoGalleryLeadFormExperimentUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val trackNewHomesStickyFooterExposureEventUseCase: TrackNewHomesStickyFooterExposureEventUseCase
) : ViewModel() {

    /**
     * Lazy holder, so every getUiState call returns the same MutableLiveData, created on first
     * access.
     */
    private val uiStateLazy = lazy { createUiStateLiveData() }

    /**
     * Starts as Idle and changes only when setRmnExperienceState's collection emits.
     */
    private val mutableRmnExperienceState: MutableStateFlow<RmnExperienceState> =
        MutableStateFlow(RmnExperienceState.Idle)

    private val rmnExperienceState: StateFlow<RmnExperienceState> =
        mutableRmnExperienceState.asStateFlow()

    /**
     * Stays false until a listing loads, and keeps its old value when a later load returns null.
     */
    private var listingSavable = false
    /**
     * Set only after an exposure is actually sent, so a null experiment lets a later loadListing
     * try again.
     */
    private var exposureTracked = false

    private fun createUiStateLiveData() = MutableLiveData<GalleryUiModel>()

    /**
     * Example: the first load with a null experiment sends nothing and leaves the flag false; the
     * next load with a non-null experiment sends once, and every load after that is skipped.
     */
    private fun trackExperimentExposure() {
        if (!exposureTracked) {
            getPhotoGalleryLeadFormExperimentUseCase()?.let {
                trackExpExposureUseCase(it)
                exposureTracked = true
            }
        }
    }

    /**
     * Sends a null status when no listing has been loaded yet.
     */
    fun sendStickyFooterClick() {
        val listingDetailModel = getUiState().value
        sendTrackingForNewHomesStickyFooterCtaClickUseCase.send(listingDetailModel?.listing?.propertyStatus)
    }

    fun sendStickyFooterModalImpression(listingDetail: ListingDetailModel) {
        sendTrackingForNewHomesStickyFooterCtaModalImpressionUseCase.send(listingDetail)
    }

    /**
     * flatMapLatest cancels the previous config flow whenever a new flag value arrives. Each call
     * launches a new collection in viewModelScope, which ends when the view model is cleared.
     */
    fun setRmnExperienceState() {
        getRmnFlagUseCase()
            .flatMapLatest { rmnFlag ->
                rmnExperienceUseCase.getRmnExperience().map { rmnConfig ->
                    RmnExperienceState.DisplayingContent(rmnFlag, rmnConfig)
                }
            }
            .onEach { mutableRmnExperienceState.update { _ -> it } }
            .launchIn(viewModelScope)
    }

    fun trackNewHomesStickyFooterExposure() {
        trackNewHomesStickyFooterExposureEventUseCase()
    }

    /**
     * Does nothing when no listing state exists yet.
     */
    fun updateTcpaUiModel(uiModel: LeadFormTcpaUiModel) {
        val listingDetailModel = getUiState().value
        listingDetailModel?.let {
            // copy keeps the current listing and swaps only the TCPA model. Assigning value uses
            // LiveData.setValue, so this must run on the main thread.
            getUiState().value = it.copy(tcpaUiModel = uiModel)
        }
    }

    fun isAmazonAdsEnabled(): Boolean {
        // Falls back to false when the flag has no value.
        return featureFlagEnabledUseCase(FeatureKey.AND_AMAZON_ADS, false)
    }

    /**
     * Returns null and leaves the state, savable flag and exposure tracking untouched when the
     * repository has no listing.
     */
    fun loadListing(propertyIndex: PropertyIndex): ListingDetailModel? {
        val listingDetailModel = listingDetailRepository.getListingDetail(propertyIndex)
        listingDetailModel?.let {
            // A fresh GalleryUiModel drops any TCPA model set before.
            getUiState().value = GalleryUiModel(listing = listingDetailModel)
            listingSavable = listingDetailModel.isSavable()
            trackExperimentExposure()
        }
        return listingDetailModel
    }

    fun getUiState(): MutableLiveData<GalleryUiModel> = uiStateLazy.value

    fun sendRegistrationGateExposureEvent() {
        trackRegistrationGateExposureEventUseCase()
    }

    fun getRmnExperienceState(): StateFlow<RmnExperienceState> {
        return rmnExperienceState
    }

    fun isRegistrationGateEnabled() = getRegistrationGateForSavedListingUseCase()

    fun isListingSavable() = listingSavable

    /**
     * Each branch builds a new GalleryTextAdConfig and reads one field. Matching is exact and
     * case-sensitive, so "bed" or an unknown category returns false.
     */
    fun isTextAdEnabledForCategory(category: String) = when (category) {
        "BED" -> GalleryTextAdConfig().bed
        "BATH" -> GalleryTextAdConfig().bath
        "KITCHEN" -> GalleryTextAdConfig().kitchen
        "EXT" -> GalleryTextAdConfig().ext
        "POOL" -> GalleryTextAdConfig().pool
        "DINING" -> GalleryTextAdConfig().dining
        "LIVING" -> GalleryTextAdConfig().living
        "ALL" -> GalleryTextAdConfig().all
        else -> false
    }
}
