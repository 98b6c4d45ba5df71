/*
 * Wraps a SavedListingView in a PopupWindow and forwards each bind call straight to that view, so
 * the popup holds no listing state of its own. create builds the view and the popup together with
 * full width, content height and no focus. It also applies the fade animation style used by the
 * dark toast.
 */
package com.belvelix.androidlib.search.views

import android.content.Context
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.obdato.android.lib.R

class SavedListingsPopup(
    private val listingView: SavedListingView,
    width: Int,
    height: Int,
    focusable: Boolean
) : PopupWindow(listingView, width, height, focusable) {

    fun bindListingDetail(
        result: ListingDetailModel,
        listener: OnViewSavedListingClickedListener
    ) {
        listingView.bindListingDetail(result, listener)
    }

    fun bindListing(
        realtyEntity: RealtyEntity,
        listener: OnViewSavedListingClickedListener
    ) {
        listingView.bindListing(realtyEntity, listener)
    }

    fun bindThumbnail(
        imageUrl: String?,
        listener: OnViewSavedListingClickedListener
    ) {
        listingView.bindThumbnail(imageUrl, listener)
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SavedListingsPopup {
            val localSavehomesView = SavedListingView(context)
            val popup = SavedListingsPopup(
                localSavehomesView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false
            )
            popup.animationStyle = R.style.dark_toast_fade
            return popup
        }
    }
}
