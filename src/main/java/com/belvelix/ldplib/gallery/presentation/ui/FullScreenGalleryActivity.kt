/*
 * Shows one listing's photos full screen and turns the user's actions into messages, popups and
 * activity results. onCreate reads the launch extras into the view model, sets the Compose
 * gallery, and collects the view model's events while the activity is at least STARTED. Those
 * events open the share sheet, show the favorite, unfavorite and error popups, or toggle the
 * favorite. The Compose callbacks close the screen, open the lead form or finish with the phone
 * result. The share, favorite-popup and lead-form paths each do nothing while the view model's
 * listing detail is null, and createIntent writes the extra keys that onCreate reads.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.PopupWindow
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheet
import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheetConfig
import com.belvelix.androidlib.presentation.ui.view.defaultInAppTargets
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.search.views.DeletedToastView
import com.belvelix.androidlib.search.views.ErrorToastView
import com.belvelix.androidlib.search.views.OnViewSavedListingClickedListener
import com.belvelix.androidlib.search.views.SavedListingsPopup
import com.belvelix.androidlib.search.views.createToastPopup
import com.belvelix.androidlib.share.ShareHelper
import com.belvelix.androidlib.share.ShareListingInfo
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.ldplib.gallery.presentation.ui.screens.FullScreenGalleryView
import com.belvelix.ldplib.gallery.presentation.ui.state.FullScreenGalleryEvent
import com.belvelix.ldplib.gallery.presentation.viewmodel.FullScreenGalleryViewModel
import com.belvelix.ldplib.helper.LdpTFNLeadFormHelper
import com.belvelix.ldplib.utils.TrackingUtil
import com.belvelix.leadform.di.LeadFormCallback
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment
import com.belvelix.realtor.assignedagent.cacheImage
import com.belvelix.realtor.assignedagent.cacheListingPhotoToShare
import com.belvelix.realtor.assignedagent.pcxScheduleTour.sendMessage
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.Strings
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FullScreenGalleryActivity : Hilt_FullScreenGalleryActivity() {

    @Inject
    lateinit var iSettings: ISettings

    @Inject
    lateinit var iUserStore: IUserStore

    @Inject
    lateinit var eventRepository: IEventRepository

    @Inject
    lateinit var ldpTFNLeadFormHelper: LdpTFNLeadFormHelper

    @Inject
    lateinit var trackBlueLinksExposureEventUseCase: TrackBlueLinksExposureEventUseCase

    /**
     * Copied from the launch extras in onCreate and passed unchanged to the lead form; each is
     * null when its extra is missing or holds another type.
     */
    private var lexParams: LexParams? = null
    private var aeParams: AeParams? = null

    /**
     * Scoped to this activity through viewModels(), so the view model and its event flow are kept
     * across configuration changes.
     */
    private val viewModel: FullScreenGalleryViewModel by viewModels()

    /**
     * Passes the stored last share app and the in-app targets to ShareListingInfo; the listener
     * below handles whichever target the user then picks.
     */
    private fun createShareSheet(
        context: Context,
        targets: List<ShareSelectorBottomSheet.InAppTarget>,
        listingDetailModel: ListingDetailModel
    ): ShareSelectorBottomSheet = ShareListingInfo()
        .shareListingInfoByListingDetail(context, iUserStore, listingDetailModel, iSettings.lastSelectedShareApp,
            object : ShareSelectorBottomSheet.InteractionListener {
                override fun onSystemTargetSelected(
                    target: ComponentName,
                    cidPrefix: String,
                    cidSuffix: String
                ) {
                    // Stored in flattened form so the next share sheet gets it back through
                    // lastSelectedShareApp.
                    iSettings.lastSelectedShareApp = target.flattenToString()
                    TrackingUtil.sendSelectShareTargetEvent(listingDetailModel.propertyStatus, target)
                }

                override fun onInAppTargetSelected(target: ShareSelectorBottomSheet.InAppTarget) {
                    // PCX_SHARE is checked first, so a target with both keys only sends the
                    // message; a target with neither key does nothing.
                    when {
                        target.hasKey(ShareSelectorBottomSheetConfig.TargetKey.PCX_SHARE) ->
                            shareListing(context, listingDetailModel)
                        target.hasKey(ShareSelectorBottomSheetConfig.TargetKey.COPY_LINK) ->
                            ShareHelper.copyLinkToClipboard(context, listingDetailModel)
                    }
                }
            },
            null,
            *targets.toTypedArray()
        )

    /**
     * Sends the listing to the agent as a message. With an empty agent phone number nothing is
     * sent: the view model reports it and a long toast appears. Otherwise the primary photo is
     * cached first, and one of the two callbacks sends the message, with a photo or without one.
     */
    private fun shareListing(context: Context, listingDetailModel: ListingDetailModel) {
        viewModel.trackPropertyDetails(listingDetailModel)
        val agentPhoneNumber = viewModel.agentPhoneNumber
        if (Strings.isNonEmpty(agentPhoneNumber)) {

            cacheListingPhotoToShare(
                context,
                ListingImageInfo(listingDetailModel.primaryPhotoUrl),
                { photo ->
                    onPhotoCached(listingDetailModel, context, agentPhoneNumber, photo)
                },
                { throwable ->
                    onPhotoCacheError(context, listingDetailModel, agentPhoneNumber, throwable)
                }
            )
        } else {
            viewModel.reportMissingPhoneNumber()
            Toast.makeText(context, R.string.pcx_share_unavailable, android.widget.Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends the same message as onPhotoCached, but with no photo file.
     */
    private fun onPhotoCacheError(
        context: Context,
        listingDetailModel: ListingDetailModel,
        agentPhoneNumber: String?,
        throwable: Throwable
    ) {
        sendMessage(
            context,
            listingDetailModel,
            null,
            null,
            agentPhoneNumber,
            viewModel.checkOutThisHomeMessage
        )
    }

    /**
     * Returns the bitmap it was given, whether or not a file was written for it.
     */
    private fun onPhotoCached(
        listingDetailModel: ListingDetailModel,
        context: Context,
        agentPhoneNumber: String?,
        photo: Bitmap?
    ): Bitmap? {
        val addressLine = listingDetailModel.addressLine
        // With no address line or no bitmap there is no cached file, and the message is sent
        // without a photo.
        val photoFile: File? = addressLine?.let { address -> photo?.let { cacheImage(context, address, it) } }
        sendMessage(
            context,
            listingDetailModel,
            null,
            null,
            agentPhoneNumber,
            viewModel.checkOutThisHomeMessage,
            photoFile
        )
        return photo
    }

    /**
     * Does nothing until the listing detail is loaded. trackActiveUserAction runs as soon as the
     * sheet is shown; trackActiveUser runs only if the user cancels it.
     */
    private fun openShareSheet() {
        val targets = defaultInAppTargets()
        val listingDetailModel = viewModel.listingDetailModel

        listingDetailModel?.let {
            createShareSheet(
                this,
                targets,
                listingDetailModel
            ).apply {
                setCancelListener { viewModel.trackActiveUser() }
            }.show(supportFragmentManager, "SHARE_SHEET_TAG")

            viewModel.trackActiveUserAction()
        }
    }

    /**
     * The popup is built inside runOnUiThread, and its undo action holds the same PopupWindow so
     * it can close it.
     */
    private fun showDeletedToast() {
        runOnUiThread {
            DeletedToastView(this).apply {
                val popupWindow = createToastPopup(this)
                setOnUndoCallback { undoDelete(popupWindow) }
                showPopup(popupWindow)
            }
        }
    }

    /**
     * Undo toggles the favorite a second time, which saves the listing that was just removed. It
     * then closes the popup before the three-second auto-dismiss.
     */
    private fun undoDelete(popupWindow: PopupWindow) {
        viewModel.toggleFavorite()
        popupWindow.dismiss()
    }

    /**
     * The error popup's action sends the PHOTO_GALLERY navigation event and finishes the activity
     * through goToSavedListings.
     */
    private fun showErrorToast(errorType: FavoriteListingErrorType) {
        runOnUiThread {
            ErrorToastView(this, errorType) {
                goToSavedListings()
            }.also { errorToast ->
                showPopup(createToastPopup(errorToast))
            }
        }
    }

    /**
     * Shows nothing when the listing detail is null. Tapping "view saved" sends a navigation event
     * tagged SRP and sets EXIT_LDP as the result so the caller can leave too. It then finishes,
     * and dismisses the popup afterwards only if it is still showing.
     */
    private fun showFavoriteToast() {
        runOnUiThread {
            val savedPopup = SavedListingsPopup.create(this@FullScreenGalleryActivity)

            viewModel.listingDetailModel?.run {
                savedPopup.bindListingDetail(
                    this,
                    object : OnViewSavedListingClickedListener {
                        override fun onViewSavedListingClicked() {
                            eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.SRP))
                            setResult(ActivityResultEnum.EXIT_LDP.code)
                            finish()

                            if (savedPopup.isShowing) {
                                savedPopup.dismiss()
                            }
                        }
                    }
                )

                showPopup(savedPopup)
            }
        }
    }

    /**
     * Showing is posted to the root view's queue, so it runs after the current work on the main
     * thread. The timer runs in lifecycleScope, so it is cancelled if the activity is destroyed
     * first. The isShowing check covers popups that undo or a tap already closed.
     */
    private fun showPopup(popup: PopupWindow) {
        window.decorView.rootView.post {
            popup.showAtLocation(window.decorView.rootView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
        // Dismiss the popup automatically after three seconds
        lifecycleScope.launch {
            delay(3000)
            if (popup.isShowing) popup.dismiss()
        }
    }

    /**
     * Sets no result here, so the caller gets RESULT_CANCELED unless a result was set earlier.
     */
    private fun goToSavedListings() {
        eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.PHOTO_GALLERY))
        finish()
    }

    /**
     * The order matters: the back callback and the window feature come before setContent, and
     * loadPropertyDetail runs before the event collector and the UI start reading the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Back presses go through exitGallery, so the caller gets EXIT_FULLSCREEN_GALLERY and not
        // the default cancelled result.
        onBackPressedDispatcher.addCallback(this) {
            exitGallery()
        }

        // Must stay before setContent, because window features can only be requested before
        // content is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        // Uses a plain cast to a nullable type, so a missing extra gives null. The call below uses
        // position 0 when a position extra is missing.
        val searchFilter =
            intent.getSerializableExtra(EXTRA_SEARCH_KEY_VALUES) as SearchFilterAdKeyValues?

        viewModel.loadPropertyDetail(
            intent.getSerializableExtra(EXTRA_ID_ITEM) as? PropertyIndex,
            intent.getIntExtra(EXTRA_GALLERY_POSITION, 0),
            intent.getIntExtra(EXTRA_CATEGORY_POSITION, 0),
            searchFilter
        )
        // Read only here and used only when the lead form opens.
        lexParams = intent.getSerializableExtra(EXTRA_LEX_PARAMS) as? LexParams
        aeParams = intent.getSerializableExtra(EXTRA_AE_PARAMS) as? AeParams

        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // it when it drops below. collectLatest cancels the handler for an event that is still
        // running when a newer event arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collectLatest { event ->
                    when (event) {
                        is FullScreenGalleryEvent.OnShareClicked -> openShareSheet()
                        is FullScreenGalleryEvent.OnShowToastFavorited -> showFavoriteToast()
                        is FullScreenGalleryEvent.OnShowToastUnFavorited -> showDeletedToast()
                        is FullScreenGalleryEvent.OnShowToastError -> showErrorToast(event.errorType)
                        is FullScreenGalleryEvent.SaveListing -> viewModel.toggleFavorite()
                    }
                }
            }
        }

        // The phone and lead buttons show only when their launch extras are true, and both default
        // to false. Close uses the same exitGallery path as back.
        setContent {
            FullScreenGalleryView(
                fullScreenGalleryViewModel = viewModel,
                finishOnClick = { exitGallery() },
                leadFormClick = { handleLeadAction() },
                callButtonOnClick = { finishWithPhoneResult() },
                isCallEnabled = intent.getBooleanExtra(EXTRA_IS_PHONE_LEAD_BUTTON_VISIBLE, false),
                isLeadFormEnabled = intent.getBooleanExtra(EXTRA_IS_EMAIL_LEAD_BUTTON_VISIBLE, false),
                // Selecting a photo needs no handling here
                onPageSelected = { photo: LdpPhotoModel -> },
            )
        }
    }

    /**
     * Shared by the close button and back press; both give the caller the same result code.
     */
    private fun exitGallery() {
        setResult(ActivityResultEnum.EXIT_FULLSCREEN_GALLERY.code)
        finish()
    }

    /**
     * The result intent carries the PropertyIndex from the launch intent, so the caller can tell
     * which listing the phone button was for.
     */
    private fun finishWithPhoneResult() {
        setResult(ActivityResultEnum.PHONE_BUTTON_CLICK.code, buildResultIntent())
        finish()
    }

    /**
     * Both tracking calls run even when the listing detail is null and showLeadForm then does
     * nothing.
     */
    private fun handleLeadAction() {
        viewModel.trackPhotoGalleryLeadButtonClick()
        viewModel.trackLeadCtaEmail(viewModel.listingDetailModel)
        showLeadForm()
    }

    /**
     * Blue-links exposure is tracked in both branches. With the toll-free experiment on, the
     * toll-free number dialog takes the place of the form. Otherwise a new form is built only if
     * the fragment manager holds no fragment tagged SrpLeadDialogFragment.
     */
    private fun showLeadForm() {
        viewModel.listingDetailModel?.let { leadFormModel ->
            if (ldpTFNLeadFormHelper.isTfnExperimentEnabled(leadFormModel)) {
                trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(leadFormModel)
                ldpTFNLeadFormHelper.showTollFreeNumberDialog(supportFragmentManager, leadFormModel)
            } else {
                trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(leadFormModel)
                if (supportFragmentManager.findFragmentByTag("SrpLeadDialogFragment") == null) {
                    val callback = LeadFormCallback(
                        viewModel.savedListingsManager,
                        viewModel.iUserStore,
                        supportFragmentManager
                    )

                    // Example: a for_sale listing reports
                    // for_sale:ldp:photo_gallery:carousel:lead_cta_email, and any other status
                    // gets the generic photo-carousel source.
                    val source = when (leadFormModel.propertyStatus) {
                        PropertyStatus.for_sale ->
                            "for_sale:ldp:photo_gallery:carousel:lead_cta_email"
                        else ->
                            "ldp:photo-carousel:lead-cta-email"
                    }

                    val formDialogFragment = ModularLeadFormDialogFragment()
                    formDialogFragment.setListingExtraInfo(
                        leadFormModel.modularLeadFormDialogFragmentModel,
                        callback,
                        source,
                        PageName.LDP,
                        "secondary",
                        lexParams,
                        aeParams
                    )
                    formDialogFragment.show(supportFragmentManager)
                }
            }
        }
    }

    /**
     * Reads the property index again from the launch intent, and puts null under
     * LDP_PROPERTY_INDEX when the activity was started without one.
     */
    private fun buildResultIntent(): Intent {
        val propertyIndex = intent.getSerializableExtra(EXTRA_ID_ITEM) as? PropertyIndex
        val resultIntent = Intent()

        resultIntent.putExtra("LDP_PROPERTY_INDEX", propertyIndex)

        return resultIntent
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Private keys shared by createIntent and the intent reads in this activity, so callers must
     * launch through createIntent.
     */
    companion object {
        private const val EXTRA_ID_ITEM = "id_item"
        private const val EXTRA_IS_RENTAL = "is_rental"
        private const val EXTRA_IS_EMAIL_LEAD_BUTTON_VISIBLE = "is_email_lead_button_visible"
        private const val EXTRA_IS_PHONE_LEAD_BUTTON_VISIBLE = "is_phone_lead_button_visible"
        private const val EXTRA_GALLERY_POSITION = "gallery_position"
        private const val EXTRA_CATEGORY_POSITION = "category_position"
        private const val EXTRA_LEX_PARAMS: String = "lex_params"
        private const val EXTRA_AE_PARAMS: String = "ae_params"
        private const val EXTRA_SEARCH_KEY_VALUES = "search_key_values"

        /**
         * Sets the component by class name inside the caller's package name. The gallery and
         * category positions are passed unchanged to loadPropertyDetail, and a null property
         * index, lex params or AE params is read back as null.
         */
        fun createIntent(
            context: Context,
            propertyIndex: PropertyIndex?,
            isRental: Boolean,
            isEmailLeadButtonVisible: Boolean,
            isPhoneLeadButtonVisible: Boolean,
            galleryPosition: Int,
            categoryPosition: Int,
            lexParams: LexParams?,
            aeParams: AeParams?,
            searchFilterAdKeyValues: SearchFilterAdKeyValues?
        ): Intent {
            return Intent().apply {
                setClassName(context.packageName, FullScreenGalleryActivity::class.java.name)
                putExtra(EXTRA_ID_ITEM, propertyIndex)
                putExtra(EXTRA_IS_RENTAL, isRental)
                putExtra(EXTRA_IS_EMAIL_LEAD_BUTTON_VISIBLE, isEmailLeadButtonVisible)
                putExtra(EXTRA_IS_PHONE_LEAD_BUTTON_VISIBLE, isPhoneLeadButtonVisible)
                putExtra(EXTRA_GALLERY_POSITION, galleryPosition)
                putExtra(EXTRA_CATEGORY_POSITION, categoryPosition)
                putExtra(EXTRA_LEX_PARAMS, lexParams)
                putExtra(EXTRA_AE_PARAMS, aeParams)
                putExtra(EXTRA_SEARCH_KEY_VALUES, searchFilterAdKeyValues)
            }
        }
    }
}
