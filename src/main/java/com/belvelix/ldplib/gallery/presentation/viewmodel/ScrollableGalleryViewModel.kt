/*
 * Backs a scrollable listing photo gallery by loading the listing model from the repository off
 * the main thread and publishing it to the UI as a GalleryUiModel through LiveData. Each delivered
 * model also records whether the listing can be saved and triggers a one-time experiment exposure.
 * A separate path combines two RMN feature-flag flows with the RMN experience flow into a
 * read-only StateFlow for the UI. Most other methods pass straight through to tracking or flag use
 * cases. Rx subscriptions are disposed in onCleared, while flow collection is bound to
 * viewModelScope.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.usecase.TrackForSalePhotoGalleryStickyFooterExposureEventUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterClickUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.SendTrackingForNewHomesStickyFooterModalImpressionUseCase
import com.belvelix.ldplib.domain.usecase.new_homes.TrackNewHomesStickyFooterExposureEventUseCase
import com.belvelix.ldplib.gallery.legacyViewModel.GalleryUiModel
import com.belvelix.ldplib.gallery.models.GalleryTextAdConfig
import com.belvelix.ldplib.gallery.models.RmnExperienceState
import com.belvelix.legacyAnalytics.domain.TrackExpExposureUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetPhotoGalleryLeadFormExperimentUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNFlagUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.rmn.GetRMNHoverFlagUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedListingUseCase
import com.belvelix.realtor.registration_gate.domain.usecase.TrackRegistrationGateExposureEventUseCase
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Hilt supplies every constructor dependency, so the screen must obtain this ViewModel through
 * Hilt rather than constructing it directly.
 */
@HiltViewModel
class ScrollableGalleryViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val getRegistrationGateForSavedListingUseCase: GetRegistrationGateForSavedListingUseCase,
    private val trackRegistrationGateExposureEventUseCase: TrackRegistrationGateExposureEventUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val getRmnFlagUseCase: GetRMNFlagUseCase,
    private val getRMNHoverFlagUseCase: GetRMNHoverFlagUseCase,
    private val sendTrackingForNewHomesStickyFooterCtaClickUseCase: SendTrackingForNewHomesStickyFooterClickUseCase,
    private val sendTrackingForNewHomesStickyFooterCtaModalImpressionUseCase: SendTrackingForNewHomesStickyFooterModalImpressionUseCase,
    private val getPhotoGalleryLeadFormExperimentUseCase: GetPhotoGalleryLeadFormExperimentUseCase,
    private val trackExpExposureUseCase: TrackExpExposureUseCase,
    private val trackNewHomesStickyFooterExposureEventUseCase: TrackNewHomesStickyFooterExposureEventUseCase,
    private val trackForSalePhotoGalleryStickyFooterExposureEventUseCase:
        TrackForSalePhotoGalleryStickyFooterExposureEventUseCase,
    private val savedListingsManager: SavedListingsManager,
    private val trackerManager: RDCTrackerManager
) : ViewModel() {

    /**
     * Created on first access. That access can come from loadListing's success callback or from
     * sendNewHomesStickyFooterClick, which reads the current value.
     */
    val galleryUiLiveData: MutableLiveData<GalleryUiModel> by lazy {
        createLiveData()
    }

    /**
     * Stays false until setSavable runs, which loadListing does with model.isSavable on each
     * emission.
     */
    private var saveable = false
    val isListingSavable: Boolean get() = saveable

    /**
     * Lives only as long as this ViewModel instance, so the experiment exposure fires at most once
     * per gallery ViewModel, not once per listing emission.
     */
    private var experimentExposureTracked = false
    /**
     * Makes sendStickyFooterExposure fire once per instance. The new-homes exposure has no such
     * guard.
     */
    private var stickyFooterExposureSent = false

    /**
     * Holds Idle until setRmnExperienceState's collection produces its first DisplayingContent.
     */
    private val rmnExperienceStateFlow:
        MutableStateFlow<RmnExperienceState> = MutableStateFlow(
        RmnExperienceState.Idle
    )
    val rmnExperienceState = rmnExperienceStateFlow.asStateFlow()

    private val disposables = CompositeDisposable()

    fun setRmnExperienceState() {
        // combine emits only after both flag flows have emitted, then again whenever either
        // changes. flatMapLatest then cancels the previous experience subscription and starts a
        // new one. For example, rmnFlag true, hover true and postConnected false give
        // isRmnLiveForHover false.
        getRmnFlagUseCase.invoke()
            .combine(getRMNHoverFlagUseCase.invoke()) { rmnFlag, rmnHoverFlag ->
                return@combine Pair(rmnFlag, rmnHoverFlag)
            }
            .flatMapLatest { (rmnFlag, rmnHoverFlag) ->
                return@flatMapLatest rmnExperienceUseCase.invoke().map { rmnExperience ->
                    // Hover content is live only when RMN is on, the agent is post-connected and hover is enabled
                    val isRmnLiveForHover = rmnFlag && rmnExperience.postConnected && rmnHoverFlag
                    // Carries the raw rmnFlag alongside the derived hover value, so the UI can
                    // show RMN content even when hover is off.
                    RmnExperienceState.DisplayingContent(
                        rmnFlag,
                        rmnExperience,
                        isRmnLiveForHover
                    )
                }
            }
            .onEach { content ->
                rmnExperienceStateFlow.update { content }
            }
            .launchIn(viewModelScope)
    }

    private fun createLiveData() = MutableLiveData<GalleryUiModel>()

    /**
     * Each call adds a new subscription. Earlier subscriptions stay active until the ViewModel is
     * cleared.
     */
    fun loadListing(propertyIndex: PropertyIndex) {
        // If the repository returns null, the safe-call chain yields null, nothing subscribes and
        // nothing is tracked. Work runs on the io scheduler and results arrive on the main thread,
        // which LiveData.value assignment requires.
        val disposable = listingDetailRepository.getListingDetailObservable(propertyIndex)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { model: ListingDetailModel ->
                    galleryUiLiveData.value = GalleryUiModel(model)
                    // Runs after the UI value is set, so isListingSavable can briefly lag the
                    // model an observer has just received.
                    setSavable(model.isSavable)

                    // A load error takes the other branch, where it is logged to New Relic as a
                    // minor handled exception and the LiveData keeps its previous value.
                    sendExperimentExposure()
                },
                { throwable: Throwable ->
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.GALLERY_LISTING_MODEL_CACHE_LOAD,
                            throwable,
                            emptyMap(),
                            DevAnalyticGroup.HOMES,
                            SeverityLevel.MINOR
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
            )

        // Registering the subscription here lets onCleared dispose it.
        disposable?.let { disposables.add(it) }
    }

    fun sendRegistrationGateExposureEvent() {
        trackRegistrationGateExposureEventUseCase.invoke()
    }

    fun shouldShowRegistrationGate() =
        getRegistrationGateForSavedListingUseCase.invoke()

    private fun sendExperimentExposure() {
        if (!experimentExposureTracked) {
            // The flag is set only when the use case returns data. A null result means a later
            // listing emission tries again.
            getPhotoGalleryLeadFormExperimentUseCase()?.let { data ->
                trackExpExposureUseCase(data)
                experimentExposureTracked = true
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending listing deliveries after the screen is gone. viewModelScope cancels the
        // RMN flow on its own.
        disposables.dispose()
    }

    fun setSavable(value: Boolean) {
        saveable = value
    }

    fun isAmazonAdsEnabled(): Boolean {
        // Passes false as the value to use if the flag cannot be resolved.
        return featureFlagEnabledUseCase.invoke(FeatureKey.AND_AMAZON_ADS, false)
    }

    /**
     * Matching is exact and case-sensitive, so "pool" or any unknown code returns false. A fresh
     * GalleryTextAdConfig is built on each call and read for one field.
     */
    fun isTextAdEnabledForCategory(category: String): Boolean {
        return when (category) {
            "ALL" -> GalleryTextAdConfig().categoryAllAdEnabled
            "POOL" -> GalleryTextAdConfig().categoryPoolAdEnabled
            "BED" -> GalleryTextAdConfig().categoryBedroomsAdEnabled
            "BATH" -> GalleryTextAdConfig().categoryBathroomsAdEnabled
            "EXT" -> GalleryTextAdConfig().categoryExteriorAdEnabled
            "KITCHEN" -> GalleryTextAdConfig().categoryKitchenAdEnabled
            "LIVING" -> GalleryTextAdConfig().categoryLivingRoomAdEnabled
            "DINING" -> GalleryTextAdConfig().categoryDiningRoomAdEnabled
            else -> false
        }
    }

    /**
     * Any number of calls sends the for-sale footer exposure only once per ViewModel.
     */
    fun sendStickyFooterExposure() {
        if (!stickyFooterExposureSent) {
            trackForSalePhotoGalleryStickyFooterExposureEventUseCase.invoke()
            stickyFooterExposureSent = true
        }
    }

    /**
     * Unguarded, so every call sends another exposure event.
     */
    fun sendNewHomesStickyFooterExposure() {
        trackNewHomesStickyFooterExposureEventUseCase.invoke()
    }

    /**
     * The status is null when no listing has loaded yet or the loaded model has no listing. The
     * use case receives that null as is.
     */
    fun sendNewHomesStickyFooterClick() {
        val propertyStatus: PropertyStatus? =
            galleryUiLiveData.value?.listing?.propertyStatus
        sendTrackingForNewHomesStickyFooterCtaClickUseCase
            .sendStickyFooterClickTracking(propertyStatus)
    }

    fun sendNewHomesModalImpression(model: ListingDetailModel) {
        sendTrackingForNewHomesStickyFooterCtaModalImpressionUseCase
            .sendStickyFooterModalImpressionTracking(model)
    }
}
