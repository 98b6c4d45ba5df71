/*
 * Renders one notification entry by overriding hooks of BaseNotificationItemView that supply the
 * price text, a beds, baths and area line, a formatted address, and listing images shown in one
 * centre card or two stacked cards. loadNotificationImage looks up the card and image views and
 * stores them in lateinit fields, so it has to run before loadImages can use them.
 * setDataFromViewModel runs the base binding first. It then restyles the secondary text as a
 * vertical single layout or as a horizontal group layout with a visible separator.
 */
package com.belvelix.realtor.notification.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.belvelix.androidlib.util.DpPxConverterUtil
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel
import com.belvelix.androidlib.util.gone
import com.belvelix.androidlib.util.visible
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.javalib.utils.defaultAddressFormat
import com.belvelix.realtor_core.javalib.utils.formatAddress
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

open class NotificationItemV1(context: Context) : BaseNotificationItemView(context) {
    companion object {
        /**
         * Only a list of exactly this many URLs uses the two stacked cards; a group of three or
         * more falls back to the centre card.
         */
        private const val MAX_IMAGE: Int = 2
        private const val CARD_ELEVATION: Float = 0F
        /**
         * Top padding in dp above the secondary text in single mode, converted to pixels where it
         * is used.
         */
        private const val TOP_DP = 4
        /**
         * The area is appended only when sqft_raw is above this value.
         */
        private const val SQFT_RAW = 0
    }

    /**
     * These fields are assigned only in loadNotificationImage; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var backImageView: ImageView
    private lateinit var topImageView: ImageView
    private lateinit var centerImageView: ImageView
    private lateinit var cardViewBack: CardView
    private lateinit var cardViewTop: CardView
    private lateinit var cardViewCenter: CardView

    /**
     * Layout resource this view supplies to the base class through the overridden property.
     */
    @get:LayoutRes
    override val layoutId = R.layout.notification_item_v1

    private fun setSingleNotificationData() {
        primarySecondaryTextContainerLinearLayout.orientation = LinearLayout.VERTICAL
        notificationSeparator.gone()
        // The text colour is set after the appearance, so it replaces any colour the style
        // carries.
        TextViewCompat.setTextAppearance(notificationSecondaryTextView,
                R.style.micro_14_regular)
        notificationSecondaryTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color_primary))

        // Padding is set explicitly in both modes, so whichever mode was applied last to this view
        // does not carry its padding over.
        notificationSecondaryTextView.setPadding(0,
                DpPxConverterUtil.dpToPx(TOP_DP, context), 0, 0)
    }

    private fun setGroupNotificationData() {
        // Group mode puts primary and secondary text side by side with the separator between them,
        // in smaller text with no padding.
        primarySecondaryTextContainerLinearLayout.orientation = LinearLayout.HORIZONTAL
        notificationSeparator.visible()
        TextViewCompat.setTextAppearance(notificationSecondaryTextView, R.style.small_12_regular)
        notificationSecondaryTextView.setTextColor(ContextCompat.getColor(context, R.color.text_color_group))
        notificationSecondaryTextView.setPadding(0, 0, 0, 0)
    }

    private fun loadEmptyImagePlaceholder(imageView: ImageView,
                                          @DrawableRes placeholderResId: Int) {
        imageView.setImageResource(placeholderResId)
    }

    /**
     * An empty list shows the placeholder in the centre card. A single notification loads the
     * first URL into the centre. A group with exactly two loads them into the top and back
     * images; any other group loads the first into the centre.
     */
    private fun loadImages(isSingleNotification: Boolean, imageUrlList: List<String>) {
        if (imageUrlList.isEmpty()) {
            loadEmptyImagePlaceholder(centerImageView, R.drawable.ic_listing_placeholder)
        } else {
            if (isSingleNotification) {
                val thumbnail = ListingImageInfo.makeThumbUrl(imageUrlList[0])
                RxImageLoader.load(thumbnail)
                        .with(context)
                        .into(centerImageView)
            } else {
                // With exactly two URLs the first goes to the top image and the second to the back
                // image. With three URLs, only the first loads, into the centre.
                var thumbnail = ListingImageInfo.makeThumbUrl(imageUrlList[0])
                RxImageLoader.load(thumbnail)
                        .with(context)
                        .into(if (imageUrlList.size == MAX_IMAGE) topImageView else centerImageView)
                if (imageUrlList.size == MAX_IMAGE) {
                    thumbnail = ListingImageInfo.makeThumbUrl(imageUrlList[1])
                    RxImageLoader.load(thumbnail)
                            .with(context)
                            .into(backImageView)
                }
            }
        }
    }

    /**
     * The cards are found inside cardView, but the image views are found through this view's own
     * findViewById. For example, a group of 2 shows the back and top cards and hides the centre
     * one. A single item or a group of 3 shows only the centre card, with no elevation and no
     * compat padding.
     */
    override fun loadNotificationImage(imageList: List<String>, cardView: View, isSingleNotification: Boolean) {
        cardViewBack = cardView.findViewById(R.id.card_view_back)

        backImageView = findViewById(R.id.backIV)
        cardViewTop = cardView.findViewById(R.id.card_view_top)

        topImageView = findViewById(R.id.topIV)
        cardViewCenter = cardView.findViewById(R.id.card_view_center)

        centerImageView = findViewById(R.id.centerIV)
        if (isSingleNotification || imageList.size != MAX_IMAGE) {
            cardViewBack.gone()
            cardViewTop.gone()
            cardViewCenter.visible()
            cardViewCenter.cardElevation = CARD_ELEVATION
            cardViewCenter.useCompatPadding = false
        } else {
            cardViewBack.visible()
            cardViewTop.visible()
            cardViewCenter.gone()
        }
        loadImages(isSingleNotification, imageList)
    }

    override fun getPrimaryText(price: String): String {
        // Delegates to correctedPrice from the base class.
        return correctedPrice(price)
    }

    override fun getSecondaryTextInfo(realtyEntity: RealtyEntity): String {
        // For beds "3", baths "2" and sqft_raw 1200 the result is the beds string, separator, the
        // baths string, separator, then sqft. Beds or baths that are null or "0" are left out
        // together with their separator.
        val info = StringBuilder()
        if (realtyEntity.beds != "0" && realtyEntity.beds != null) {
            info.append(context.resources.getString(R.string.beds, realtyEntity.beds))
            info.append(separator)
        }
        if (realtyEntity.baths != "0" && realtyEntity.baths != null) {
            info.append(context.resources.getString(R.string.baths, realtyEntity.baths))
            info.append(separator)
        }
        if (realtyEntity.sqft_raw > SQFT_RAW) {
            info.append(realtyEntity.sqft)
        }
        return info.toString()
    }

    override fun getSubTextInfo(realtyEntity: RealtyEntity): String {
        // The raw address is formatted with the default address format.
        val address: String = realtyEntity.address
        return formatAddress(address, defaultAddressFormat())
    }

    override fun setDataFromViewModel(context: Context,
                                      viewModel: AbstractNotificationViewModel) {
        // The base binding runs first, so the single or group styling below is applied after it.
        super.setDataFromViewModel(context, viewModel)
        if (viewModel.isSingleNotification()) {
            setSingleNotificationData()
        } else {
            setGroupNotificationData()
        }
    }
}
