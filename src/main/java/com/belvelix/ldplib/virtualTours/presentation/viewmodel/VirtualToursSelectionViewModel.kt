/*
 * Backs the 3D tour selection screen for one listing. loadVirtualTours must run first: it stores
 * the PropertyIndex that later calls use to read the listing back from ListingDetailRepository,
 * then publishes either the tour list or an error through screenState. toggleFavorite sends a save
 * or an unsave through SavedListingsManager and posts the result as another ViewState. The share,
 * feedback and tracking helpers build their data from the same stored index and listing, passing
 * nulls where there is no listing.
 */
package com.belvelix.ldplib.virtualTours.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.share.ShareListingAnalyticModel
import com.belvelix.androidlib.share.ShareListingModel
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.model.HomeVirtualTour
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.ldplib.virtualTours.presentation.data.ListingFeedbackData
import com.belvelix.ldplib.virtualTours.presentation.data.ViewState
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.belvelix.realtor_core.settings.ISettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The 3D tours of one listing, read from the listing-detail repository, with the listing's save
 * state, its share data and its feedback data.
 */
@HiltViewModel
class VirtualToursSelectionViewModel @Inject constructor(
    private val listingDetailRepository: ListingDetailRepository,
    private val savedListingsManager: SavedListingsManager,
    val settings: ISettings,
    val eventRepository: IEventRepository,
) : ViewModel() {

    private val _screenState = MutableLiveData<ViewState>()
    val screenState: LiveData<ViewState> = _screenState

    /**
     * Null until loadVirtualTours runs. toggleFavorite returns early while it is null, and the
     * share, feedback and tracking helpers pass its missing ids on as null.
     */
    private var propertyIndex: PropertyIndex? = null

    /**
     * Asks the repository on every call instead of caching, so each helper gets the listing as the
     * repository holds it at that moment.
     */
    fun getListingDetail(): ListingDetailModel? = listingDetailRepository.getListingDetailModel(propertyIndex)

    /**
     * The listing's tour links: those of its 3D tour list, then its own 3D tour link, each once.
     * A listing that is not in the repository closes the screen.
     */
    fun loadVirtualTours(propertyIndex: PropertyIndex) {
        // Stored before the lookup, so even after OnError the feedback and share helpers still
        // carry this listing's ids.
        this.propertyIndex = propertyIndex
        val listingDetail = getListingDetail()
        if (listingDetail == null) {
            _screenState.value = ViewState.OnError
            return
        }
        // Takes the links of the HomeVirtualTour entries and skips any other element type. The
        // listing's own link is appended only when it is non-null. Empty strings are then dropped,
        // and distinct keeps the first occurrence. Example: list links [a, "", b] plus own link a
        // give [a, b].
        val tours = (listingDetail.threeDTours.filterIsInstance<HomeVirtualTour>().map { it.url } + listOfNotNull(listingDetail.threeDTourUrl))
            .filter { it.isNotEmpty() }
            .distinct()
        // wasSaved is read once, at load time; a later toggle reports the change through
        // OnFavoriteActionSuccess instead of reloading.
        _screenState.value = ViewState.VirtualToursLoaded(
            tours = tours,
            isSavable = listingDetail.isSavable,
            wasSaved = savedListingsManager.isFavorite(propertyIndex),
        )
    }

    /**
     * Saves the listing, or unsaves it when it is saved; the outcome arrives as a screen state.
     */
    fun toggleFavorite() {
        val propertyIndex = propertyIndex ?: return
        val listingDetail = getListingDetail() ?: return
        // Captured before the request, so onSuccess reports !wasSaved as the new state; saving an
        // unsaved listing posts true.
        val wasSaved = savedListingsManager.isFavorite(propertyIndex)
        val listener = object : ISavedActionListener {
            override fun onSuccess() {
                // postValue can be called from any thread, so this works whichever thread
                // SavedListingsManager answers on.
                _screenState.postValue(ViewState.OnFavoriteActionSuccess(!wasSaved, listingDetail))
            }

            override fun onFailure(error: FavoriteListingErrorType?) {
                // A failure without a reason can be tried again; one with a reason shows it.
                _screenState.postValue(
                    if (error == null) {
                        ViewState.OnFavoriteActionFailureGeneric(isRetryable = true)
                    } else {
                        ViewState.OnFavoriteActionFailureErrorType(error)
                    }
                )
            }
        }
        if (wasSaved) {
            savedListingsManager.unSaveFavoriteListing(propertyIndex, listener)
        } else {
            savedListingsManager.saveFavoriteListing(propertyIndex = propertyIndex, savedActionListener = listener)
        }
    }

    fun getListingFeedbackData(): ListingFeedbackData =
        ListingFeedbackData(propertyIndex?.listingId, propertyIndex?.propertyId)

    fun getShareListingData(): ShareListingModel {
        val listingDetail = getListingDetail()
        return ShareListingModel(
            address = listingDetail?.addressLong,
            webUrl = listingDetail?.canonicalWebUrl,
            price = listingDetail?.priceLong,
            photoUrl = listingDetail?.primaryPhotoUrl,
            beds = listingDetail?.bedsShort,
            baths = listingDetail?.bathShort,
            propertyId = propertyIndex?.propertyId,
            listingId = propertyIndex?.listingId,
            city = listingDetail?.city,
        )
    }

    /**
     * siteSection comes from the listing's status passed through PropertyStatus's tracking
     * mapping, with null when there is no listing; the other fields are fixed for this screen.
     */
    fun getShareAnalyticsData(): ShareListingAnalyticModel =
        ShareListingAnalyticModel(
            siteSection = PropertyStatus.getPropertyStatusForTracking(getListingDetail()?.propertyStatus),
            currentView = CurrentView.LDP.name,
            position = "3d_tour_selection",
            clickAction = "share",
            shareType = "listing",
        )

    fun onShareSheetShown() {
        val listingDetail = getListingDetail() ?: return
        TrackingUtil.sendShareClickEvent(listingDetail.propertyStatus, propertyIndex?.propertyId, propertyIndex?.listingId)
    }

    fun onShareSheetCancelled() {
        TrackingUtil.sendShareCancelEvent()
    }

    /**
     * Sends one event on every call; nothing here suppresses repeats.
     */
    fun onVirtualTourOpened() {
        AnalyticEventBuilder()
            .setAction(Action.LDP_FOR_RENT_THREE_D_TOUR_SELECTION_VIEW_TOUR)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getListingDetail()?.propertyStatus))
            .setListingId(propertyIndex?.listingId)
            .send()
    }
}
