/*
 * Shows a saved-listing confirmation made of a thumbnail, a description whose tail is bolded, and
 * a view button. init inflates the layout into this view and styles the description once. All the
 * bind methods lead into bindThumbnail, passing a URL taken from an entity's photo or from a
 * detail model's primary photo. bindThumbnail loads the image, wires the button to the listener
 * and announces the save to accessibility services on each call.
 */
package com.belvelix.androidlib.search.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.android.lib.R

/**
 * Thumbnail of the saved listing, with a description and a button to view it.
 */
class SavedListingView : CoordinatorLayout {

    private lateinit var imageView: ImageView
    private lateinit var viewButtonTextView: TextView
    private lateinit var descriptionTextView: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.saved_listing_bottom_sheet,
            this,
            /*attachToRoot=*/
            true
        )

        imageView = view.findViewById<ImageView>(R.id.saved_listing_snackbar_image_view)
        viewButtonTextView =
            view.findViewById<TextView>(R.id.saved_listing_snackbar_view_button_text_view)
        descriptionTextView = view.findViewById<TextView>(R.id.saved_listing_snackbar_description_view)

        // The bold span starts at the first occurrence of the saved-homes string in the inflated
        // description and runs to the end of the text. For a description that ends with that
        // phrase, only the phrase is bolded.
        val mRichString = SpannableString(descriptionTextView.text)
        val keyword = resources.getString(R.string.saved_listing_saved_homes)
        val startIndex = mRichString.indexOf(keyword)
        mRichString.setSpan(
            StyleSpan(Typeface.BOLD), startIndex, mRichString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionTextView.text = mRichString
    }

    fun bindListing(
        realEntity: RealtyEntity,
        listener: OnViewSavedListingClickedListener
    ) {
        // The thumbnail URL comes from a ListingImageInfo built on the entity's photo, just as
        // bindListingDetail builds one from the primary photo URL.
        val listingImageInfo = ListingImageInfo(realEntity.photo)

        bindThumbnail(listingImageInfo.thumbUrl, listener)
    }

    fun bindThumbnail(imageUrl: String?, listener: OnViewSavedListingClickedListener) {
        RxImageLoader
            .load(imageUrl)
            .withContext(context)
            .onError {
                // A failed load shows the coming-soon drawable in place of the thumbnail.
                imageView.setImageResource(R.drawable.ic_coming_soon_dark)
            }
            .into(imageView)
        // Each call replaces the button's listener, so only the most recently bound listener is
        // notified.
        viewButtonTextView.setOnClickListener {
            listener.onViewSavedListingClicked()
        }

        val accessibilityManager = context
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The added-to-saved-homes announcement is sent only when accessibility is enabled, and it
        // is sent again on every bind.
        if (accessibilityManager.isEnabled) {
            val accessibilityEvent = AccessibilityEvent.obtain()
            accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            accessibilityEvent.className = SavedListingView::class.java.name
            accessibilityEvent.packageName = context.packageName
            accessibilityEvent.text.add(
                resources.getString(R.string.saved_listing_added_to_saved_homes)
            )
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
        }
    }

    fun bindListingDetail(
        result: ListingDetailModel,
        listener: OnViewSavedListingClickedListener ) {
        bindThumbnail(
            ListingImageInfo(result.primaryPhotoUrl).thumbUrl,
            listener = listener
        )
    }
}
