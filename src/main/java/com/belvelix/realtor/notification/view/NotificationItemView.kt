package com.belvelix.realtor.notification.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

/**
 * A row of the notification history: the listing's photo, its price, its city and state, and its
 * address.
 */
class NotificationItemView(context: Context) : BaseNotificationItemView(context) {

    /**
     * A getter, not a stored value, because the base class reads it before this class is set up.
     */
    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.notification_history_item_view_uplift

    /**
     * The first photo that has an address is shown as a thumbnail; with none, the placeholder.
     */
    override fun loadNotificationImage(imageList: List<String?>, cardView: View) {
        val imageView = findViewById<ImageView>(R.id.notification_image_view)
        val url = imageList.firstOrNull { !it.isNullOrEmpty() }
        if (url == null) {
            imageView.setImageResource(R.drawable.srp_uplift_no_image_background)
        } else {
            RxImageLoader.load(ListingImageInfo.makeThumbUrl(url))
                .with(context)
                .into(imageView)
        }
    }

    override fun getPrimaryText(price: String): String = correctedPrice(price)

    /**
     * The listing's address; null without a listing, so the row shows the notification's address.
     */
    override fun getSubTextInfo(realtyEntity: RealtyEntity?): String? = realtyEntity?.address

    /**
     * "City, ST", leaving out a part the notification lacks.
     */
    override fun getSecondaryTextInfo(city: String?, stateCode: String?): String =
        listOf(city, stateCode).filter { !it.isNullOrEmpty() }.joinToString(", ")
}
