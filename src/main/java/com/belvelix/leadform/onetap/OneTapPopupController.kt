/*
 * Shows a short-lived dark toast popup when a save or unsave of a listing finishes, acting as the
 * ISavedActionListener for that action. When saving, onSuccess shows a saved-listings popup with
 * the model's thumbnail. When removing, it shows a deleted toast whose action hands the same model
 * back to the listener. onFailure shows an error toast only for a non-null error type. Every popup
 * goes through xShow, which first dismisses the popup it last showed, records the new one in
 * currentPopup and schedules its dismissal after 3000 ms. xDismiss clears currentPopup only while
 * it still points at that same popup.
 */
package com.belvelix.leadform.onetap

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import com.belvelix.androidlib.repository.Event
import com.belvelix.androidlib.repository.IEventRepository
import com.belvelix.androidlib.repository.NavigateToSavedListings
import com.belvelix.androidlib.repository.ObservationLocation
import com.belvelix.androidlib.search.views.DeletedToastView
import com.belvelix.androidlib.search.views.ErrorToastView
import com.belvelix.androidlib.search.views.OnViewSavedListingClickedListener
import com.belvelix.androidlib.search.views.SavedListingsPopup
import com.belvelix.androidlib.search.views.createErrorToastPopup
import com.belvelix.androidlib.search.views.createToastPopup
import com.belvelix.androidlib.search.views.showDarkToast
import com.belvelix.leadform.onetap.data.OneTapSimilarHomeModel
import com.belvelix.realtor.account.ISavedActionListener
import com.belvelix.realtor_core.javalib.model.activity.ActivityResultEnum
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType

class OneTapPopupController(
    private val rootView: View,
    private val model: OneTapSimilarHomeModel,
    private val isSaving: Boolean,
    private val listener: Listener?,
    private val activity: FragmentActivity?,
    private val eventRepository: IEventRepository
) : ISavedActionListener {
    /**
     * Read once from rootView; every toast view built here is created with this context.
     */
    private val context: Context = rootView.context
    /**
     * Holds the popup this controller last showed until it is dismissed. xShow replaces it and
     * xDismiss clears it.
     */
    private var currentPopup: PopupWindow? = null
    /**
     * A null error type shows nothing; any other value is passed into the error toast.
     */
    override fun onFailure(favoriteListingErrorType: FavoriteListingErrorType?) {
        favoriteListingErrorType?.let {
            xShow(ErrorToastView(context, it).createErrorToastPopup())
        }
    }

    override fun onSuccess() {
        // isSaving is fixed in the constructor, so one controller shows either the saved popup or
        // the deleted toast, never both.
        if (isSaving) {
            val onViewSavedListingsClickedListener =
                object : OnViewSavedListingClickedListener {
                    // The navigation event is sent even when activity is null; only the EXIT_LDP
                    // result and finish are skipped. The popup is dismissed last.
                    override fun onViewSavedListingClicked() {
                        eventRepository.send(Event(NavigateToSavedListings, ObservationLocation.SRP))
                        activity?.setResult(ActivityResultEnum.EXIT_LDP.code)
                        activity?.finish()
                        currentPopup?.let {
                            xDismiss(it)
                        }
                    }
                }
            val savedListingsPopup = SavedListingsPopup.create(context)
            savedListingsPopup.bindThumbnail(
                model.photoUrl,
                onViewSavedListingsClickedListener
            )

            xShow(savedListingsPopup)
        } else {
            // The deleted toast's action sends the same model back through onSaveListing. With a
            // null listener the action does nothing.
            xShow(
                createToastPopup(
                    DeletedToastView(context, {
                        listener?.onSaveListing(model)
                    })
                )
            )
        }
    }

    /**
     * The previous popup is dismissed first, so this controller never leaves two of its toasts
     * showing at once.
     */
    private fun xShow(popup: PopupWindow) {
        currentPopup?.let {
            xDismiss(it)
        }

        popup.showDarkToast(rootView)
        popup.isFocusable = true
        currentPopup = popup
        // Each call posts its own timer for its own popup. Example: A is shown at 0 ms and B at
        // 1000 ms. A is dismissed at once and B's timer fires at 4000 ms. A's timer fires at 3000
        // ms, finds A not showing and currentPopup pointing at B, and changes nothing.
        rootView.postDelayed({ xDismiss(popup) }, POPUP_DURATION_IN_MILLIS)
    }

    private fun xDismiss(popup: PopupWindow) {
        if (popup.isShowing) popup.dismiss()
        // The identity check stops an old popup's timer from clearing a newer popup.
        if (currentPopup === popup) currentPopup = null
    }

    /**
     * Of the two callbacks, this class itself calls only onSaveListing.
     */
    interface Listener {
        fun onSaveListing(model: OneTapSimilarHomeModel)
        fun onViewSavedListingClicked()
    }

    companion object {
        /**
         * Used as the delay before each popup's automatic dismissal in xShow.
         */
        private const val POPUP_DURATION_IN_MILLIS: Long = 3000
    }
}
