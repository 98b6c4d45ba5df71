/*
 * Handles saving and unsaving a listing from a gallery screen and shows the results as short-lived
 * popups. saveListing and unSaveListing call SavedListingsManager with a listener that updates the
 * favorite icon, sends a toast event through IEventRepository and refreshes saved listings on the
 * IO dispatcher. Those events include PHOTO_GALLERY, the location onCreate registers this activity
 * for, so they can reach consumeEvent, which builds the matching popup. showPopup anchors every
 * popup at the bottom of constraintLayout and dismisses it after three seconds, with its timers
 * held in one CompositeDisposable that onDestroy disposes.
 */
package com.belvelix.realtor.listingdetailnextgen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.belvelix.androidlib.delegation.SavedListingsManager
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.EventConsumer
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.LaunchPropertyNotes
import com.belvelix.androidlib.repository.NavigateToContactedListings
import com.belvelix.androidlib.repository.NavigateToDiscoverFeedTab
import com.belvelix.androidlib.repository.NavigateToMyHomeTab
import com.belvelix.androidlib.repository.NavigateToMyListings
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.NavigateToSavedSearchesListings
import com.belvelix.androidlib.repository.NavigateToSearches
import com.belvelix.androidlib.repository.NavigateWithSavedSearch
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.repository.RefreshSavedListingsWithPayload
import com.belvelix.androidlib.repository.ShowDeletedListingsToast
import com.belvelix.androidlib.repository.ShowErrorSomethingWentWrongDialog
import com.belvelix.androidlib.repository.ShowSavedListingsToast
import com.belvelix.androidlib.repository.ShowSearchFailureDialog
import com.belvelix.androidlib.repository.UpdatePropertyNotes
import com.belvelix.androidlib.search.views.DeletedToastView
import com.belvelix.androidlib.search.views.ErrorToastView
import com.belvelix.androidlib.search.views.OnViewSavedListingClickedListener
import com.belvelix.androidlib.search.views.SavedListingsPopup
import com.belvelix.androidlib.search.views.createErrorToastPopup
import com.belvelix.androidlib.search.views.createToastPopup
import com.belvelix.ldplib.LdpView
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor.account.loginsignup.RegistrationActivity
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class BuyRentScrollableGalleryActivity : Hilt_BuyRentScrollableGalleryActivity(), EventConsumer {
    @Inject
    lateinit var eventRepository: IEventRepository

    @Inject
    lateinit var savedListingsManager: SavedListingsManager

    /**
     * The qualifier goes on the backing field so Hilt injects the IO-qualified dispatcher, which
     * updatePropertiesSaved uses.
     */
    @field:IoDispatcher
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var refreshSavedListingsUseCase: RefreshSavedListingsUseCase

    /**
     * Gets one auto-dismiss subscription per popup shown; entries are not removed when a timer
     * completes, only disposed together in onDestroy.
     */
    private val myListingPopupWindowToastDisposables = CompositeDisposable()

    /**
     * Reads back the flag written by getLaunchIntent; false when the extra is missing.
     */
    override fun disableFlutter() = intent.getBooleanExtra("DISABLE_FLUTTER", false)

    override fun isSavedListing(propertyIndex: PropertyIndex): Boolean = savedListingsManager.isFavorite(propertyIndex)

    /**
     * Both branches start a sign-up screen with the same save action, property, entry point and
     * source; the gate check picks RegistrationGateActivity over RegistrationActivity. The icon is
     * re-enabled because no save listener will run on this path.
     */
    private fun askToLogin(propertyIndex: PropertyIndex) =
        if (galleryViewModel.shouldShowRegistrationGate()) {
            RegistrationGateActivity.createAndLaunch(
                this,
                ActivityActionEnum.LDP_SAVE_LISTING,
                propertyIndex,
                SignUpPointOfEntry.SAVE_HOME,
                AuthLaunchSource.LDP_PHOTO_GALLERY,
            )
            setFavoriteIconEnabled(true)
        } else {
            RegistrationActivity.createAndLaunch(
                this,
                ActivityActionEnum.LDP_SAVE_LISTING,
                propertyIndex,
                SignUpPointOfEntry.SAVE_HOME,
                AuthLaunchSource.LDP_PHOTO_GALLERY,
                false,
            )
            setFavoriteIconEnabled(true)
        }

    override fun saveListing(propertyIndex: PropertyIndex) {
        // The exposure event goes out for every user who is not active, even when the gate is then
        // not shown.
        if (!authenticationSettings.isActiveUser) {
            galleryViewModel.sendRegistrationGateExposureEvent()
        }
        // Returning here also skips trackSaveListing, so a save that waits on sign-up is not
        // tracked.
        if (!authenticationSettings.isActiveUser && galleryViewModel.shouldShowRegistrationGate()) {
            askToLogin(propertyIndex)
            return
        }

        val iSavedActionListener =
            object : ISavedActionListener {
                override fun onSuccess() {
                    // The callback can arrive after the activity has started finishing; then the
                    // icon, the toast event and the refresh are all skipped.
                    if (isFinishing) return
                    setFavoriteIconEnabled(true)
                    setFavoriteIconFilled()
                    // If the gallery UI model is not loaded yet, no toast event is sent, but the
                    // saved listings are still refreshed.
                    galleryViewModel.galleryUiLiveData.value?.let { galleryUiModel ->
                        eventRepository.send(
                            event =
                                Event(
                                    ShowSavedListingsToast(listingDetail = galleryUiModel.listing),
                                    ObservationLocation.SRP,
                                    ObservationLocation.USER_UPDATES_SRP,
                                    ObservationLocation.LDP,
                                    ObservationLocation.PHOTO_GALLERY,
                                ),
                        )
                    }

                    updatePropertiesSaved()
                }

                override fun onFailure(favoriteListingErrorType: FavoriteListingErrorType) {
                    if (isFinishing) return
                    setFavoriteIconEnabled(true)
                    setFavoriteIconEmpty()
                    showErrorToast(favoriteListingErrorType)
                    // The refresh runs after a failure too, so both paths end in the same
                    // saved-listings update.
                    updatePropertiesSaved()
                }
            }

        // When isListingSavable is false, no save runs and no listener fires, so the icon state is
        // left as it is. The save is still tracked below.
        if (galleryViewModel.isListingSavable) {
            savedListingsManager.saveFavoriteListing(propertyIndex, null, iSavedActionListener)
        }
        trackSaveListing()
    }

    /**
     * Unlike saveListing, there is no sign-in or gate check before the unsave request.
     */
    override fun unSaveListing(propertyIndex: PropertyIndex) {
        val iSavedActionListener =
            object : ISavedActionListener {
                override fun onSuccess() {
                    if (isFinishing) return
                    setFavoriteIconEnabled(true)
                    setFavoriteIconEmpty()
                    galleryViewModel.galleryUiLiveData.value?.let {
                        // The undo lambda calls favoriteButtonOnClick; consumeEvent invokes it
                        // with false, which the lambda ignores.
                        eventRepository.send(
                            event =
                                Event(
                                    ShowDeletedListingsToast(
                                        onUndoClicked =
                                            WeakReference { _: Boolean ->
                                                /* the parameter value is ignored */
                                                favoriteButtonOnClick()
                                            },
                                    ),
                                    ObservationLocation.SRP,
                                    ObservationLocation.USER_UPDATES_SRP,
                                    ObservationLocation.LDP,
                                    ObservationLocation.PHOTO_GALLERY,
                                ),
                        )
                    }

                    updatePropertiesSaved()
                }

                override fun onFailure(favoriteListingErrorType: FavoriteListingErrorType) {
                    if (isFinishing) return
                    setFavoriteIconEnabled(true)
                    // A failed unsave leaves the listing saved, so the icon goes back to filled.
                    setFavoriteIconFilled()
                    showErrorToast(favoriteListingErrorType)
                    updatePropertiesSaved()
                }
            }

        savedListingsManager.unSaveFavoriteListing(propertyIndex, iSavedActionListener)
    }

    /**
     * The error popup's action button leads to saved listings and closes this screen.
     */
    private fun showErrorToast(favoriteListingErrorType: FavoriteListingErrorType) {
        showPopup(
            popupWindow =
                ErrorToastView(
                    context = this,
                    errorType = favoriteListingErrorType,
                    onActionClicked = { goToSavedListings() },
                ).createErrorToastPopup(),
        )
    }

    private fun goToSavedListings() {
        // Sent to the LDP location only, and finish() follows, so the gallery does not stay on
        // top.
        eventRepository.send(
            event = Event(NavigateToSavedListings, ObservationLocation.LDP),
        )
        finish()
    }

    private fun showPopup(popupWindow: PopupWindow) {
        // Zero offsets keep the popup flush with the bottom edge, centred horizontally over
        // constraintLayout.
        popupWindow.showAtLocation(
            constraintLayout,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0,
        )
        // Dismisses the popup once the timer fires after three seconds
        val disposable =
            Observable
                .zip(
                    Observable
                        .just(popupWindow),
                    Observable.timer(3L, TimeUnit.SECONDS),
                    BiFunction { a: PopupWindow, b: Long -> Pair(a, b) },
                ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pair ->
                        val closePopup = pair.second == 0L
                        // zip pairs the popup with the timer's only value, so after 3 s it emits
                        // (popup, 0L) and closePopup is true. The isShowing check covers a popup
                        // already closed earlier, for example by undo or the saved-listing link.
                        if (closePopup && pair.first.isShowing) {
                            pair.first.dismiss()
                        }
                    },
                    { throwable -> RealtorLog.e(LdpView::class.java.simpleName, throwable.localizedMessage) },
                )
        // Keeping the subscription lets onDestroy cancel a pending dismissal instead of touching a
        // popup after the activity is gone.
        myListingPopupWindowToastDisposables.add(disposable)
    }

    override fun onMovingQuoteDismiss() {
    }

    companion object {
        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            propertyIndex: PropertyIndex,
            position: Int,
            categoryPosition: Int,
            lexParams: LexParams?,
            aeParams: AeParams?,
            disableFlutter: Boolean,
            searchGuid: String,
            searchFilterAdKeyValues: SearchFilterAdKeyValues?,
        ): Intent =
            Intent().apply {
                // Setting the class name makes the intent explicit, so only this activity receives
                // it.
                setClassName(context, BuyRentScrollableGalleryActivity::class.java.name)
                // The extra keys are plain strings; DISABLE_FLUTTER must stay identical to the key
                // read in disableFlutter. Nullable arguments are stored as null extras.
                putExtra("KEY_PROPERTY_INDEX", propertyIndex)
                putExtra("KEY_POSITION", position)
                putExtra("CATEGORY_POSITION", categoryPosition)
                putExtra("LEX_PARAMS", lexParams)
                putExtra("AE_PARAMS", aeParams)
                putExtra("DISABLE_FLUTTER", disableFlutter)
                putExtra("SEARCH_GUID", searchGuid)
                putExtra("SRP_AD_KEY_VALUES", searchFilterAdKeyValues)
            }
    }

    private fun updatePropertiesSaved() {
        // lifecycleScope cancels the refresh if the activity is destroyed first, and ioDispatcher
        // keeps the use case off the main thread.
        lifecycleScope.launch(context = ioDispatcher) {
            refreshSavedListingsUseCase()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first because the generated Hilt base injects the @Inject
        // fields there, and eventRepository is used right after.
        super.onCreate(savedInstanceState)

        // Receive the events addressed to the photo gallery
        eventRepository.observeLocation(this, ObservationLocation.PHOTO_GALLERY)
    }

    override fun consumeEvent(event: Event): Boolean {
        when (val action = event.action) {
            is ShowSavedListingsToast ->
                with(SavedListingsPopup.create(context = this)) {
                    // Clicking the link sends saved-listings navigation to SRP, sets the EXIT_LDP
                    // result and finishes, then closes this popup if it is still open.
                    val listener =
                        object : OnViewSavedListingClickedListener {
                            override fun onViewSavedListingClicked() {
                                eventRepository.send(
                                    event = Event(NavigateToSavedListings, ObservationLocation.SRP),
                                )
                                // Navigate to SRP Saved Listings
                                setResult(ActivityResultEnum.EXIT_LDP.code)
                                finish()
                                if (this@with.isShowing) {
                                    this@with.dismiss()
                                }
                            }
                        }
                    // realtyEntity is bound when present and listingDetail only when realtyEntity
                    // is null; saveListing sends only listingDetail. With both null the event
                    // counts as consumed and no popup appears.
                    action.realtyEntity?.let { realtyEntity ->
                        bindListing(realtyEntity = realtyEntity, listener = listener)
                    } ?: action.listingDetail?.let { listingDetail ->
                        bindListingDetail(result = listingDetail, listener = listener)
                    } ?: return true

                    // Inside with, this is the SavedListingsPopup, so the bound popup itself is
                    // shown and timed.
                    showPopup(popupWindow = this)
                }
            is ShowDeletedListingsToast ->
                with(DeletedToastView(context = this@BuyRentScrollableGalleryActivity)) {
                    val popupWindow = createToastPopup()
                    // get() returns null once the lambda has been collected, and as? gives null
                    // for any other type; either way the undo call is skipped but the popup still
                    // closes.
                    setOnUndoCallback {
                        @Suppress("UNCHECKED_CAST")
                        (action.getOnUndoClickedRef().get() as? (Boolean) -> Unit)?.invoke(false)
                        popupWindow.dismiss()
                    }
                    showPopup(popupWindow)
                }
            is ShowErrorSomethingWentWrongDialog ->
                with(
                    ErrorToastView(
                        context = this,
                        action = action,
                    ),
                ) {
                    // Unlike showErrorToast, this popup is built from the event's action instead
                    // of a favorite error type.
                    showPopup(popupWindow = createErrorToastPopup())
                }
            // The remaining actions are not handled in the gallery
            is LaunchPropertyNotes,
            NavigateToContactedListings,
            NavigateToMyListings,
            NavigateToDiscoverFeedTab,
            NavigateToMyHomeTab,
            is NavigateWithSavedSearch,
            is UpdatePropertyNotes,
            -> {
            }
            // Forwards the navigation to LDP and closes the gallery through goToSavedListings.
            NavigateToSavedListings ->
                goToSavedListings()
            is NavigateToSearches -> {
            }
            NavigateToSavedSearchesListings -> {
            }
            is RefreshSavedListingsWithPayload -> {
            }
            is ShowSearchFailureDialog -> {
            }
        }

        // Every action is reported as consumed, including the ones handled as no-ops above.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any dismissal timers still pending; a disposed CompositeDisposable
        // also disposes anything added to it later.
        myListingPopupWindowToastDisposables.dispose()
    }
}
