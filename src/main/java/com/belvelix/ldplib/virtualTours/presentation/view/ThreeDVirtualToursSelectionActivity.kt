/*
 * Shows a listing's 3D virtual tours as a list and lets the user save or unsave the listing, share
 * it, send feedback, or open a tour in a web view. onCreate builds the toolbar and list, starts
 * observing the view model's screenState, and then asks the view model to load tours for the
 * PropertyIndex from the launching intent. Each emitted ViewState is routed through
 * handleScreenState to a UI reaction: fill the list, update the favorite icon, show a bottom popup
 * or error dialog, or finish. Most companion helpers take the activity explicitly and forward to
 * its private members. Bottom popups close after a fixed delay, and the one undo toast can also be
 * closed through the shared dismissCallback.
 */
package com.belvelix.ldplib.virtualTours.presentation.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.PopupWindow

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelix.androidlib.presentation.ui.view.ShareSelectorBottomSheet
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.search.views.DeletedToastView
import com.belvelix.androidlib.search.views.ErrorToastView
import com.belvelix.androidlib.search.views.OnViewSavedListingClickedListener
import com.belvelix.androidlib.search.views.SavedListingsPopup
import com.belvelix.androidlib.search.views.createErrorToastPopup
import com.belvelix.androidlib.search.views.createToastPopup
import com.belvelix.androidlib.share.ShareListingInfo
import com.belvelix.androidlib.presentation.ui.util.Display
import com.belvelix.androidlib.webview.WebViewActivity
import com.belvelix.feedback.presentation.ui.FeedbackActivity
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.virtualTours.presentation.data.ViewState
import com.belvelix.ldplib.virtualTours.presentation.viewmodel.VirtualToursSelectionViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType

import dagger.hilt.android.AndroidEntryPoint

import kotlin.properties.Delegates

@AndroidEntryPoint
class ThreeDVirtualToursSelectionActivity : Hilt_ThreeDVirtualToursSelectionActivity(), ThreeDVirtualTourListAdapter.Interaction {

    /**
     * Supplied through Hilt; this activity only calls it and observes its screenState.
     */
    private val viewModel: VirtualToursSelectionViewModel by viewModels()

    /**
     * Set only when a popup is shown with shouldDismiss = true, invoked by undo, and cleared by
     * that popup's dismiss listener in dismissPopUp.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Assigned in setupRecyclerView, and only when the list view is found, before any ViewState
     * can reach showVirtualTours.
     */
    private lateinit var virtualToursAdapter: ThreeDVirtualTourListAdapter
    /**
     * Assigned in setupToolbar; favorite clicks disable it, and showPopUp or showErrorDialog
     * enable it again.
     */
    private lateinit var favoriteToolbarImageButton: ImageButton
    /**
     * Reading this before initContentView assigns it throws IllegalStateException, so the default
     * yAxis of showPopUp depends on that order.
     */
    private var popUpYAxis by Delegates.notNull<Int>()
    /**
     * The first child of the content frame, which is the root of the inflated layout; it is
     * resolved on first read and then cached, a null result included.
     */
    private val rootViewGroup: ViewGroup? by lazy { findContentRoot(this) }

    companion object {
        private const val PROPERTY_INDEX_EXTRA = "PROPERTY_INDEX"
        private const val ITEM_OFFSET_DP = 8

        private fun clearDismissCallback(activity: ThreeDVirtualToursSelectionActivity) {
            activity.dismissCallback = null
        }

        @JvmStatic
        fun createIntent(context: Context, propertyIndex: PropertyIndex): Intent {
            // onCreate reads this extra back with getSerializableExtra and a safe cast; if it is
            // missing or of another type, no tours are requested.
            return Intent(context, ThreeDVirtualToursSelectionActivity::class.java)
                .putExtra(PROPERTY_INDEX_EXTRA, propertyIndex)
        }

        private fun refreshTours(activity: ThreeDVirtualToursSelectionActivity) {
            // Called from the share sheet's cancel listener and forwards the cancellation to the
            // view model.
            activity.viewModel.onShareSheetCancelled()
        }

        private fun findContentRoot(activity: ThreeDVirtualToursSelectionActivity): ViewGroup? {
            return activity.findViewById<ViewGroup>(android.R.id.content)
                ?.getChildAt(0) as? ViewGroup
        }

        private fun handleSavedListingClicked(activity: ThreeDVirtualToursSelectionActivity) {
            activity.openSavedListingsAndExit()
        }

        /**
         * The when is used as a statement, so a state not listed here is ignored.
         */
        private fun handleScreenState(activity: ThreeDVirtualToursSelectionActivity, state: ViewState) {
            when (state) {
                is ViewState.VirtualToursLoaded -> activity.showVirtualTours(state)
                is ViewState.OnFavoriteActionSuccess -> {
                    // A save shows the saved-listings popup, while an unsave shows an undo toast.
                    if (state.isSaved) {
                        activity.showFavoriteAddedSuccess(state)
                    } else {
                        activity.showFavoriteRemovedUndo()
                    }
                }
                is ViewState.OnFavoriteActionFailureGeneric -> {
                    // Retryable and non-retryable generic failures differ only in the dialog
                    // message.
                    if (state.isRetryable) {
                        activity.showFavoriteRetryError()
                    } else {
                        activity.showFavoriteGenericError()
                    }
                }
                is ViewState.OnFavoriteActionFailureErrorType -> activity.showFavoriteActionError(state)
                is ViewState.OnError -> activity.finish()
            }
        }

        private fun onFavoriteButtonClicked(activity: ThreeDVirtualToursSelectionActivity, view: View) {
            // Disabled so repeated taps cannot toggle the favorite again before a result arrives;
            // every favorite outcome handled here leads to showPopUp or showErrorDialog, which
            // enable it again.
            activity.favoriteToolbarImageButton.isEnabled = false
            activity.viewModel.toggleFavorite()
        }

        private fun onNavigationClicked(activity: ThreeDVirtualToursSelectionActivity, view: View) {
            activity.finish()
        }

        private fun onShareClicked(
            activity: ThreeDVirtualToursSelectionActivity,
            button: ImageButton,
            view: View
        ) {
            // createShareSelector returns null when there is no listing detail, and in that case
            // nothing is shown.
            activity.createShareSelector(button.context)?.apply {
                activity.showShareSheet(this)
            }
        }

        private fun onOverflowItemClicked(
            activity: ThreeDVirtualToursSelectionActivity,
            button: ImageButton,
            item: MenuItem
        ): Boolean {
            return when (item.itemId) {
                // Returning true marks the feedback item as handled; any other item returns false
                // so the menu can handle it.
                R.id.feedback_menu_item -> {
                    activity.openFeedback(button.context)
                    true
                }
                else -> false
            }
        }

        private fun onOverflowClicked(popupMenu: PopupMenu, view: View) {
            popupMenu.show()
        }

        /**
         * Builds the dismiss action and runs it at once; it is called from the delayed post in
         * showPopUpAtBottom.
         */
        private fun dismissAfterDelay(activity: ThreeDVirtualToursSelectionActivity, window: PopupWindow) {
            activity.createDismissAction(window)()
        }

        /**
         * Toggling again restores the favorite, and the stored callback closes the undo toast if
         * it is still registered.
         */
        private fun undoFavoriteRemoval(activity: ThreeDVirtualToursSelectionActivity) {
            activity.viewModel.toggleFavorite()
            activity.dismissCallback?.invoke()
        }

        private fun dismissPopUp(window: PopupWindow, activity: ThreeDVirtualToursSelectionActivity) {
            // The listener is attached before dismissing, so the callback is cleared even when
            // this call closes the window.
            window.setOnDismissListener {
                clearDismissCallback(activity)
            }
            // The delayed auto-dismiss and undo can both reach this window, so it is dismissed
            // only while still showing.
            if (window.isShowing) {
                window.dismiss()
            }
        }
    }

    private fun enableFavoriteButton() {
        favoriteToolbarImageButton.isEnabled = true
    }

    private fun showShareSheet(shareSelectorBottomSheet: ShareSelectorBottomSheet) {
        // The cancel listener and the view model notice are set up before show.
        shareSelectorBottomSheet.setCancelListener { refreshTours(this) }
        viewModel.onShareSheetShown()
        shareSelectorBottomSheet.show(
            supportFragmentManager,
            shareSelectorBottomSheet.sheetTag
        )
    }

    private fun openFeedback(context: Context) {
        val feedbackData = viewModel.getListingFeedbackData()
        FeedbackActivity.startFeedback(
            context, listingId = feedbackData.listingId, propertyId = feedbackData.propertyId
        )
    }

    private fun openSavedListingsAndExit() {
        // Sends the navigation event, then finishes with EXIT_LDP so the caller can react to the
        // result code.
        viewModel.eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.SRP))
        setResult(ActivityResultEnum.EXIT_LDP.code)
        finish()
    }

    private fun showFavoriteActionError(state: ViewState.OnFavoriteActionFailureErrorType) {
        showErrorToast(state.errorType)
    }

    private fun showFavoriteRetryError() {
        showErrorDialog(R.string.favorite_retry_error_message)
    }

    private fun showFavoriteAddedSuccess(state: ViewState.OnFavoriteActionSuccess) {
        // savable is passed as true, so the icon is switched to the filled, saved state.
        updateFavoriteButton(savable = true, isSaved = true)
        val savedListingsPopup = SavedListingsPopup.create(this)
        showSavedListingsPopup(savedListingsPopup, state.listingDetail)
        // Shows the popup with the popup_bottom_offset dimension as its offset and does not
        // register it for undo.
        showPopUp(savedListingsPopup, resources.getDimension(R.dimen.popup_bottom_offset).toInt())
    }

    private fun showFavoriteGenericError() {
        showErrorDialog(R.string.favorite_generic_error_message)
    }

    private fun showFavoriteRemovedUndo() {
        updateFavoriteButton(savable = true, isSaved = false)
        // The lambda is the undo action, which runs undoFavoriteRemoval.
        val deletedToastView = DeletedToastView(this, { undoFavoriteRemoval(this) }, R.string.listing_removed_message)
        // shouldDismiss = true stores this toast's dismiss action in dismissCallback so undo can
        // close it.
        showPopUp(deletedToastView.createToastPopup(), shouldDismiss = true)
    }

    private fun showVirtualTours(state: ViewState.VirtualToursLoaded) {
        // When the listing is not savable, the favorite button is left untouched.
        updateFavoriteButton(state.isSavable, state.wasSaved)
        virtualToursAdapter.setTours(state.tours)
    }

    private fun showSavedListingsPopup(popup: SavedListingsPopup, listingDetail: ListingDetailModel) {
        popup.bindListingDetail(listingDetail, object : OnViewSavedListingClickedListener {
            override fun onViewSavedListingClicked() {
                handleSavedListingClicked(this@ThreeDVirtualToursSelectionActivity)
                // After navigation is requested, the popup is closed if it is still showing.
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
        })
    }

    /**
     * Keeps an action that dismisses this popup, so the undo action can close it.
     */
    private fun PopupWindow.setDismissCallback() {
        // Runs as an extension on the window, so it binds this window to the activity's
        // dismissCallback.
        dismissCallback = createDismissAction(this)
    }

    private fun setFavoriteButton(
        isSavedIcon: Drawable?, contentDescription: String
    ) {
        favoriteToolbarImageButton.apply {
            visibility = View.VISIBLE
            setImageDrawable(isSavedIcon)
            setContentDescription(contentDescription)
            // Each icon update sets the listener again, replacing the previous one.
            setOnClickListener {
                onFavoriteButtonClicked(this@ThreeDVirtualToursSelectionActivity, it)
            }
        }
    }

    private fun bindShareButton(shareButton: ImageButton) {
        shareButton.setOnClickListener {
            onShareClicked(this, shareButton, it)
        }
    }

    private fun setupOverflowMenu() {
        val overFlowButton = findViewById<ImageButton>(R.id.overflow_menu_button)
        showOverflowMenu(overFlowButton)
    }

    private fun setupShareButton() {
        val shareButton = this.findViewById<ImageButton>(R.id.share_button)
        bindShareButton(shareButton)
    }

    private fun observeScreenState() {
        viewModel.screenState.observe(this) { screenState ->
            handleScreenState(this, screenState)
        }
    }

    private fun setupToolbar() {
        favoriteToolbarImageButton = findViewById(R.id.favorite_button)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            onNavigationClicked(this, it)
        }
        setupOverflowMenu()
        setupShareButton()
    }

    private fun initContentView() {
        setContentView(R.layout.activity_three_d_virtual_tours_selection)
        EdgeToEdgeHelper.applyOnAppCompatActivity(
            this,
            findViewById<View>(android.R.id.content),
            R.color.edge_to_edge_background
        )
        // Must run before any showPopUp call that relies on the default yAxis.
        popUpYAxis = resources.getDimension(R.dimen.popup_bottom_offset).toInt()
        setupToolbar()
        setupRecyclerView()
    }

    private fun showPopUp(window: PopupWindow, yAxis: Int = popUpYAxis, shouldDismiss: Boolean = false) {
        // Lets the popup take input focus while it is shown.
        window.isFocusable = true
        window.showPopUpAtBottom(yAxis)
        // Only the undo toast passes true; the other popups rely on the delayed auto-dismiss
        // alone.
        if (shouldDismiss) window.setDismissCallback()
        // Ends the disabled state set by onFavoriteButtonClicked.
        enableFavoriteButton()
    }

    private fun showErrorDialog(messageRes: Int) {
        // Not cancelable, so only the OK button closes it.
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.error_dialog_title)
            .setMessage(messageRes)
            .setPositiveButton(getString(R.string.ok), null)
            .setCancelable(false)
            .show()
        enableFavoriteButton()
    }

    private fun PopupWindow.showPopUpAtBottom(yAxis: Int) {
        // Anchored to the layout root at bottom-center; yAxis is the offset up from the bottom
        // edge.
        this.showAtLocation(rootViewGroup, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yAxis)

        // Auto-dismiss delay in milliseconds.
        val delay = 3000L

        // Dismiss the popup automatically after the delay
        rootViewGroup?.apply {
            // Posted on the root view, so when the root is null no auto-dismiss is scheduled.
            postDelayed({
                dismissAfterDelay(this@ThreeDVirtualToursSelectionActivity, this@showPopUpAtBottom)
            }, delay)
        }
    }

    /**
     * For example, savable = true with isSaved = false selects ic_favorite_outline and the
     * save_listing_description text, and savable = false returns before anything changes.
     */
    private fun updateFavoriteButton(savable: Boolean, isSaved: Boolean) {
        if (!savable) {
            return
        }
        val isSetIcon = if (isSaved) {
            R.drawable.ic_favorite_filled
        } else {
            R.drawable.ic_favorite_outline
        }
        val favoriteIcon = ContextCompat.getDrawable(this, isSetIcon)

        val favoriteIconDescription =
            if (isSaved) getString(R.string.saved_listing_description) else getString(R.string.save_listing_description)

        setFavoriteButton(
            favoriteIcon,
            favoriteIconDescription
        )
    }

    private fun showOverflowMenu(button: ImageButton) {
        // Anchored to the overflow button so the menu opens next to it.
        val popup = PopupMenu(button.context, button)
        menuInflater.inflate(R.menu.feedback_menu, popup.menu)

        popup.setOnMenuItemClickListener {
            // Menu item clicks go through onOverflowItemClicked, which handles only the feedback
            // item.
            onOverflowItemClicked(this, button, it)
        }

        button.setOnClickListener {
            onOverflowClicked(popup, it)
        }
    }

    private fun setupRecyclerView() {
        // If the list view is not found, virtualToursAdapter stays uninitialized.
        findViewById<RecyclerView>(R.id.virtual_tours_list)?.apply {
            layoutManager = LinearLayoutManager(this@ThreeDVirtualToursSelectionActivity)
            virtualToursAdapter = ThreeDVirtualTourListAdapter(this@ThreeDVirtualToursSelectionActivity)
            this.adapter = virtualToursAdapter
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds an ITEM_OFFSET_DP gap, converted to pixels, below every item.
                    outRect.bottom = Display.dpToPx(this@ThreeDVirtualToursSelectionActivity, ITEM_OFFSET_DP.toFloat())
                }
            })
        }
    }

    private fun showErrorToast(errorType: FavoriteListingErrorType) {
        val errorToast = ErrorToastView(this, errorType)
        // Error toasts are not registered in dismissCallback and close through the delayed dismiss
        // only.
        showPopUp(errorToast.createErrorToastPopup(), shouldDismiss = false)
    }

    private fun createShareSelector(
        context: Context
    ): ShareSelectorBottomSheet? {
        // A null listing detail yields null, and the share click then does nothing.
        return viewModel.getListingDetail()?.let {
            ShareListingInfo().createShareSelectorBottomSheet(
                context,
                viewModel.getShareListingData(),
                it,
                viewModel.settings.lastSelectedShareApp,
                viewModel.getShareAnalyticsData(),
                null
            )
        }
    }

    /**
     * The returned closure captures the window, so calling it later closes that same window
     * through dismissPopUp.
     */
    private fun createDismissAction(window: PopupWindow): () -> Unit {
        return {
            dismissPopUp(window, this)
        }
    }

    /**
     * Opens the selected tour URL in a web view, then reports the opened tour to the view model.
     */
    override fun onTourSelected(tourUrl: String) {
        WebViewActivity.start(
            this,
            tourUrl,
            null,
            true
        )
        viewModel.onVirtualTourOpened()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrong-typed extra yields null, which skips loading further down.
        val propertyIndex = intent.getSerializableExtra(PROPERTY_INDEX_EXTRA) as? PropertyIndex
        // Builds the views and lateinit fields that handleScreenState needs before any state can
        // be delivered.
        initContentView()
        observeScreenState()
        // The load is started only after the observer is registered and the UI exists.
        propertyIndex?.let { viewModel.loadVirtualTours(propertyIndex) }
    }
}
