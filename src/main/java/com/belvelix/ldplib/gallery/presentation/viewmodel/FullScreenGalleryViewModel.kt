/*
 * Loads one property's gallery data and publishes it to the screen through three StateFlows for
 * photos, ad configuration and liked status, plus a SharedFlow for one-off events such as toasts.
 * loadPropertyDetail stores the property index, collects the property detail flow on the IO
 * dispatcher and rewrites all three states on each emission; a failure switches the photos state
 * to OnError and logs the error. toggleFavorite depends on that stored index, so it does nothing
 * until loadPropertyDetail has run with a non-null index. The remaining members derive the CTA
 * label and phone number from loaded data and forward analytics events.
 */
package com.belvelix.ldplib.gallery.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.util.PhotoCategoryUtil
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.googleads.IGoogleAds
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.gallery.domain.usecase.GetGalleryPropertyDetailUseCase
import com.belvelix.ldplib.gallery.presentation.ui.state.AdViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.FullScreenGalleryEvent
import com.belvelix.ldplib.gallery.presentation.ui.state.LikedViewState
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosDataModel
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosViewState
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.authenticator.AuthenticationSettings
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.pcx.PostConnectionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

@HiltViewModel
class FullScreenGalleryViewModel @Inject constructor(
    private val getGalleryPropertyDetailUseCase: GetGalleryPropertyDetailUseCase,
    private val iSettings: ISettings,
    val iUserStore: IUserStore,
    private val iGoogleAds: IGoogleAds,
    private val rdcTrackerManager: RDCTrackerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    val savedListingsManager: SavedListingsManager,
    private val authenticationSettings: AuthenticationSettings,
    private val postConnectionRepository: PostConnectionRepository,
    private val featureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase
) : ViewModel(), IFullScreenGalleryViewModel {
    /**
     * Set by loadPropertyDetail and read by toggleFavorite and the liked check; stays null until a
     * load is requested.
     */
    private var propertyIndex: PropertyIndex? = null
    /**
     * Copied from each loaded detail and passed into PhotosDataModel.
     */
    private var savable = false
    /**
     * Replaced on every emission; while it is null, ctaLabelResId can only return the new-homes or
     * default label.
     */
    var listingDetailModel: ListingDetailModel? = null
    /**
     * True only when the loaded index has a non-empty planId; a null index makes it false.
     */
    private var hasPlanId = false

    /**
     * Stays OnLoading until the first emission arrives or the load fails.
     */
    private val photosViewStateFlow = MutableStateFlow<PhotosViewState>(PhotosViewState.OnLoading)
    override val uiState: StateFlow<PhotosViewState> = photosViewStateFlow // StateFlow of PhotosViewState

    private val adViewStateFlow = MutableStateFlow(AdViewState())
    override val adState: StateFlow<AdViewState> = adViewStateFlow // StateFlow of AdViewState

    /**
     * Starts unliked and is corrected from the saved listings on each emission and after a
     * successful toggle.
     */
    private val likedViewStateFlow = MutableStateFlow<LikedViewState>(LikedViewState.OnUnLiked)
    override val likedState: StateFlow<LikedViewState> = likedViewStateFlow // StateFlow of LikedViewState

    /**
     * With no replay or buffer, emit waits for current collectors, and an event emitted while
     * nobody collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<FullScreenGalleryEvent>()
    val events: SharedFlow<FullScreenGalleryEvent> = eventFlow.asSharedFlow()

    /**
     * Checks run in priority order, and the first match wins. For example, with a planId present
     * and a model that is a non-BDX new plan or spec home, not builder-purchased and without
     * flip-the-market, the result is the new-plan label. With no model loaded, the first two
     * checks fail because null is not equal to true, so the result is new homes when a planId
     * exists and the default label otherwise.
     */
    val ctaLabelResId: Int
        get() {
            if (listingDetailModel?.shouldApplyForSaleCTATextAlignment == true) return R.string.photo_gallery_cta_for_sale

            if (listingDetailModel?.isNewHomesMlsLinkProduct == true) return R.string.photo_gallery_cta_new_homes

            return when {
                hasPlanId -> {
                    // Falls back to the new-homes label when no model has loaded yet.
                    listingDetailModel?.let {
                        if (it.isNewPlanOrSpecHomeNonBDX && it.isNotBuilderPurchasedProduct) {
                            if (it.isFlipTheMarketEnabled)
                                R.string.photo_gallery_cta_flip_the_market
                            else
                                R.string.photo_gallery_cta_new_plan
                        } else
                            R.string.photo_gallery_cta_new_homes
                    } ?: R.string.photo_gallery_cta_new_homes
                }
                listingDetailModel?.isCommunity == true -> R.string.photo_gallery_cta_new_homes
                else -> R.string.photo_gallery_cta_default
            }
        }

    /**
     * Never returns null: a missing or empty number becomes an empty string.
     */
    val agentPhoneNumber: String
        get() {
            val phoneNumberVal: String
            val phoneNumber: String? = postConnectionRepository.phoneNumber.value
            phoneNumberVal = if (phoneNumber.isNullOrEmpty()) {
                ""
            } else {
                // The non-null assertion holds because isNullOrEmpty returned false for this
                // value.
                phoneNumber!!
            }
            return phoneNumberVal
        }

    val checkOutThisHomeMessage
        get() = authenticationSettings.checkOutThisHomeMessage

    //Analytics Event
    fun trackActiveUser() {
        // Sends nothing for users who are not active.
        if (authenticationSettings.isActiveUser) {
            TrackingUtil.sendShareCancelEvent()
        }
    }

    //Analytics Event
    fun trackActiveUserAction() {
        if (authenticationSettings.isActiveUser) {
            TrackingUtil.sendShareListingImpressionEvent()
        }
    }

    fun trackPhotoGalleryLeadButtonClick() {
        TrackingUtil.sendPhotoGalleryLeadButtonClickEvent()
    }

    /**
     * isAlreadyFavorite is the status before the request, so a success means the opposite status
     * now holds, and liked state and the toast are set to match.
     */
    fun createSavedActionListener(isAlreadyFavorite: Boolean): ISavedActionListener {
        return object : ISavedActionListener {
            /**
             * A null error type produces no event.
             */
            override fun onFailure(errorType: FavoriteListingErrorType?) {
                errorType?.let {
                    triggerEvent(FullScreenGalleryEvent.OnShowToastError(errorType))
                }
            }

            override fun onSuccess() {
                if (isAlreadyFavorite) {
                    triggerEvent(FullScreenGalleryEvent.OnShowToastUnFavorited)
                    this@FullScreenGalleryViewModel.likedViewStateFlow.value = LikedViewState.OnUnLiked
                } else {
                    triggerEvent(FullScreenGalleryEvent.OnShowToastFavorited)
                    this@FullScreenGalleryViewModel.likedViewStateFlow.value = LikedViewState.OnLiked
                }

            }
        }
    }

    /**
     * With a null index, it only clears hasPlanId and launches nothing, so uiState stays
     * OnLoading. Each call with an index starts another collection in viewModelScope.
     */
    fun loadPropertyDetail(
        propertyIndex: PropertyIndex?,
        position: Int,
        categoryIndex: Int,
        searchFilterAdKeyValues: SearchFilterAdKeyValues?
    ) {
        this.propertyIndex = propertyIndex
        hasPlanId = !propertyIndex?.planId.isNullOrEmpty()
        propertyIndex?.let { index ->
            getGalleryPropertyDetailUseCase.getPropertyDetailFlow(index)
                .flowOn(ioDispatcher)
                .onEach { propertyDetailModel ->
                    listingDetailModel = propertyDetailModel
                    savable = propertyDetailModel.isSavable
                    // categoryIndex selects a pair of category name and photos. An index outside
                    // the collection throws here, and the catch below turns that into OnError.
                    val categoryPair = propertyDetailModel.galleryCardModel.categorizedPhotosWithAll[categoryIndex]
                    val photos = categoryPair.second.toMutableList()
                    val categoryName = categoryPair.first
                    // A missing or non-list entry gives null, which becomes an empty list further
                    // down.
                    val photoCategoryList = propertyDetailModel.photoCategoryMap[categoryName] as? List<*>
                    val type = PhotoCategoryUtil.getAdTypeByCategoryName(categoryName)

                    // Shift the position down by one unless it is already the first
                    val positionValue = if (0 == position) position else position - 1
                    val photosDataModel = PhotosDataModel(
                        photos = photos,
                        category = categoryName,
                        position = positionValue,
                        isSavable = savable,
                    )

                    // Update uiState with the loaded photos as PhotosViewState.OnPhotosLoaded
                    photosViewStateFlow.value = PhotosViewState.OnPhotosLoaded(
                        photosDataModel = photosDataModel,
                        photoCategoryList = photoCategoryList ?: emptyList(),
                        ctaLabelResId = ctaLabelResId
                    )

                    // Update adState in adViewStateFlow with the ad configuration
                    adViewStateFlow.value = AdViewState(
                        googleAds = iGoogleAds,
                        settings = iSettings,
                        galleryCardModel = propertyDetailModel.galleryCardModel,
                        category = type,
                        isDataTrackingEnabled = !iUserStore.isUserDataTrackingOptedOut,
                        isAmazonAdsEnabled = featureFlagEnabledUseCase.invoke(FeatureKey.AND_AMAZON_ADS),
                        searchFilterAdKeyValues = searchFilterAdKeyValues,
                    )

                    // Update likedState in likedViewStateFlow from the saved listings
                    if (savedListingsManager.isFavorite(this.propertyIndex)) {
                        likedViewStateFlow.value = LikedViewState.OnLiked
                    } else {
                        likedViewStateFlow.value = LikedViewState.OnUnLiked
                    }
                }
                .catch { error ->
                    photosViewStateFlow.value = PhotosViewState.OnError
                    rdcTrackerManager.logEvent(
                        event = TrackingEvent.HandledException(
                            throwable = error,
                            severity = SeverityLevel.MAJOR
                        ),
                        destination = TrackingDestination.ALL
                    )
                }
                .launchIn(viewModelScope)
        }

    }

    fun reportMissingPhoneNumber() {
        // Records a constructed exception for reporting only; nothing is thrown to the caller.
        rdcTrackerManager.logEvent(
            TrackingEvent.HandledException(
                throwable = NullPointerException("Agent has no phone number when sharing PCX listing from Gallery Screen"),
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.ALL
        )
    }

    /**
     * Does nothing when no property has been loaded. Liked state changes only when the listener
     * reports success.
     */
    fun toggleFavorite() {
        propertyIndex?.let {
            val isFavorite = savedListingsManager.isFavorite(it)
            val listener = createSavedActionListener(isFavorite)

            if (isFavorite) {
                savedListingsManager.unSaveFavoriteListing(it, listener)
            } else {
                savedListingsManager.saveFavoriteListing(propertyIndex = it, providerId = null, savedActionListener = listener)
            }
        }
    }

    fun trackLeadCtaEmail(listingDetailModel: ListingDetailModel?) {
        // A null model or any status other than for_sale uses the generic carousel event name.
        val eventName = if (PropertyStatus.for_sale == listingDetailModel?.propertyStatus) {
            "for_sale:ldp:photo_gallery:carousel:lead_cta_email"
        } else "ldp:photo-carousel:lead-cta-email"
        TrackingUtil.sendModularLeadFormCtaEvent(
            eventName,
            listingDetailModel
        )
    }

    /**
     * A missing propertyIndex sends null property and listing ids.
     */
    fun trackPropertyDetails(listingDetailModel: ListingDetailModel) {
        TrackingUtil.sendShareClickEvent(
            listingDetailModel.propertyStatus,
            listingDetailModel.propertyIndex?.propertyId,
            listingDetailModel.propertyIndex?.listingId
        )
    }

    override fun triggerEvent(event: FullScreenGalleryEvent) {
        // The emit runs inside a coroutine from launchInViewModelScope, so the event is delivered
        // after this call returns.
        launchInViewModelScope {
            eventFlow.emit(event)
        }
    }
}
