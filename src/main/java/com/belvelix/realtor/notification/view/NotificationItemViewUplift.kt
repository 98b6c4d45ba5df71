/*
 * A notification-history row view that inflates its layout through view binding, keeps references
 * to its child views, and fills them from a notification view model. The only public method is
 * setDataFromViewModel. It loads a thumbnail, sets the relative timestamp and the title, and hides
 * the price-change badge and arrow. It then dispatches on the view model's subtype to a private
 * setter, which fills the price, location and detail lines and switches their visibility. Helper
 * methods format the elapsed time, a single price, a short price range and a beds/baths/size
 * summary.
 */
package com.belvelix.realtor.notification.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvelix.androidlib.util.gone
import com.belvelix.androidlib.util.visible
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.NotificationHistoryItemViewUpliftBinding
import com.belvelix.realtor.notification.viewmodel.AbstractNotificationViewModel
import com.belvelix.realtor.notification.viewmodel.NewListingViewModel
import com.belvelix.realtor.notification.viewmodel.PriceIncreasedViewModel
import com.belvelix.realtor.notification.viewmodel.PriceReducedViewModel
import com.belvelix.realtor.notification.viewmodel.SoldNotificationViewModel
import com.belvelix.realtor_core.javalib.model.ListingImageInfo
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.utils.Strings
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Only a Context constructor is declared, so the view is built in code and takes no XML
 * attributes.
 */
class NotificationItemViewUplift @JvmOverloads 
constructor(context: Context) : FrameLayout(context) {
    // Each child-view reference is assigned once in init from the binding, so later binds reuse
    // these fields instead of looking the views up again.
    private val foregroundView: RelativeLayout
    private val notificationImageView: ImageView
    private val notificationItemTitleTextView: TextView
    private val priceReducedTextView: TextView
    private val priceIncreaseDecreaseIcon: ImageView
    private val notificationTimeStampTextView: TextView
    private val notificationPrimaryTextView: TextView
    private val notificationSecondaryTextView: TextView
    private val notificationSubtextView: TextView
    private val notificationSeparator: TextView

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot set to true, the inflated layout is added as a child of this
        // FrameLayout, so the binding's root is not added again.
        val notificationHistoryItemViewBinding = NotificationHistoryItemViewUpliftBinding.inflate(layoutInflater, this, true)
        
        foregroundView = notificationHistoryItemViewBinding.notificationHistoryItemForeground
        notificationImageView = notificationHistoryItemViewBinding.notificationImageView
        notificationItemTitleTextView = notificationHistoryItemViewBinding.notificationItemTitleTextView
        priceReducedTextView = notificationHistoryItemViewBinding.priceReducedTextView
        priceIncreaseDecreaseIcon = notificationHistoryItemViewBinding.priceIncreaseDecreaseImageView
        notificationTimeStampTextView = notificationHistoryItemViewBinding.notificationTimestampTextView
        notificationPrimaryTextView = notificationHistoryItemViewBinding.notificationPrimaryTextView
        notificationSecondaryTextView = notificationHistoryItemViewBinding.notificationSecondaryTextView
        notificationSubtextView = notificationHistoryItemViewBinding.notificationSubTextView
        notificationSeparator = notificationHistoryItemViewBinding.notificationSeparatorTextView

        // Paints a white background behind the inflated layout.
        setBackgroundColor(Color.WHITE)
    }

    // Picks the coarsest unit that fits the time elapsed since date. For example, 90 minutes gives
    // 90 minutes, which is at least 60, so the hours text shows 1. Exactly 24 hours still uses the
    // hours text because the test is strictly greater than 24, while 25 hours becomes 1 day. Each
    // unit is truncated by TimeUnit.
    private fun calculateTimeStamp(date: Date): String {
        val now = Calendar.getInstance()
        val diff = now.timeInMillis - date.time

        val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff).toInt()
        if (diffMinutes >= 60) {
            val diffHours = TimeUnit.MILLISECONDS.toHours(diff).toInt()
            return if (diffHours > 24) {
                val diffDays = TimeUnit.MILLISECONDS.toDays(diff).toInt()
                context.resources.getString(R.string.notification_timestamp_days, diffDays)
            } else {
                context.resources.getString(R.string.notification_timestamp_hours, diffHours)
            }
        }

        // A date in the future makes diff negative, so the minutes value is clamped to 0 rather
        // than shown as a negative number.
        val safeDiffMinutes = if (diffMinutes < 0) 0 else diffMinutes

        return context.resources.getString(R.string.notification_timestamp_minutes, safeDiffMinutes)
    }

    // Shortens both bounds with Strings.getShortPrice and inserts them into the range format
    // string, in min-then-max order.
    private fun concatShortPriceRange(model: NewListingViewModel): String {
        val minPrice = Strings.getShortPrice(model.minPrice)
        val maxPrice = Strings.getShortPrice(model.maxPrice)
        return context.resources.getString(R.string.notification_price_range, minPrice, maxPrice)
    }



    // Returns text that does not parse as a number unchanged. Text that does parse is formatted as
    // currency in the default locale with no fraction digits, so "350000" in a US locale becomes
    // "$350,000", and fractional input is rounded to whole units.
    private fun correctedPrice(priceText: String): String {
        if (priceText.toDoubleOrNull() == null) return priceText
        return if (priceText.contains(',')) priceText
        else NumberFormat.getCurrencyInstance().apply {
            maximumFractionDigits = 0
        }.format(priceText.toDouble())
    }

    // Builds a summary from beds, baths, square footage and lot size, appending the separator
    // resource after each part. A part is skipped when it is null, when beds or baths is "0", when
    // sqft_raw is not positive, or when lotSize is "N/A". If no part is added, the result is an
    // empty string, and callers use that to fall back to the address.
    private fun getNotificationInfo(entity: RealtyEntity): String {
        val str = StringBuilder()
        if (entity.beds != "0" && entity.beds != null) {
            str.append(context.resources.getString(R.string.notification_bed, entity.beds))
            str.append(context.resources.getString(R.string.notification_separator))
        }
        if (entity.baths != "0" && entity.baths != null) {
            str.append(context.resources.getString(R.string.notification_bath, entity.baths))
            str.append(context.resources.getString(R.string.notification_separator))
        }
        // The numeric sqft_raw decides whether the preformatted sqft text is shown, so a zero or
        // negative raw value hides it whatever the text says.
        if (entity.sqft_raw > 0) {
            str.append(entity.sqft)
            str.append(context.resources.getString(R.string.notification_separator))
        }
        if (entity.lotSize != "N/A" && entity.lotSize != null) {
            str.append(entity.lotSize)
            str.append(context.resources.getString(R.string.notification_separator))
        }
        // Removes the last three characters, which strips the trailing separator when the
        // separator resource is three characters long. Strings of four characters or fewer are
        // left untouched.
        if (str.length > 4) {
            str.setLength(str.length - 3)
        }

        return str.toString()
    }

    // For a single listing, shows the corrected price, city/state, and either the detail summary
    // or the address. For a grouped notification, shows the short price range and hides the
    // subtext. The separator stays visible in both cases.
    private fun setNewListingNotificationData(model: NewListingViewModel) {
        val summary = model.realtyEntity
        if (model.isSingleNotification) {

            notificationSecondaryTextView.text = context.resources.getString(R.string.notification_city_state,
                    model.city,
                    model.stateCode)

            val price = model.price
            notificationPrimaryTextView.text = correctedPrice(price)

            val info = getNotificationInfo(summary)
            if (info.isEmpty()) {
                notificationSubtextView.text = model.address
            } else {
                notificationSubtextView.text = info
            }
            visible(notificationPrimaryTextView)
            visible(notificationSubtextView)
            visible(notificationSeparator)
        } else {
            notificationSecondaryTextView.text = context.resources.getString(
                    R.string.notification_city_state,
                    model.city,
                    model.stateCode)

            notificationPrimaryTextView.text = concatShortPriceRange(model)

            visible(notificationPrimaryTextView)
            gone(notificationSubtextView)
            visible(notificationSeparator)
        }

    }

    // A single notification shows the up-arrow icon with the price, address and details. The
    // grouped case shows only city/state and hides the primary line, subtext and separator. The
    // icon is not hidden here because setDataFromViewModel has already hidden it.
    private fun setPriceIncreaseNotificationData(model: PriceIncreasedViewModel) {
        val summary = model.realtyEntity
        if (model.isSingleNotification) {
            val price = model.price

            notificationPrimaryTextView.text = correctedPrice(price)
            notificationSecondaryTextView.text = summary.address

            val info = getNotificationInfo(summary)
            notificationSubtextView.text = info

            priceIncreaseDecreaseIcon.setImageResource(R.drawable.ic_price_up_arrow_uplift)
            visible(priceIncreaseDecreaseIcon)

            visible(notificationPrimaryTextView)
            visible(notificationSubtextView)
            visible(notificationSeparator)

        } else {
            notificationSecondaryTextView.text = context.resources.getString(R.string.notification_city_state,
                    model.city,
                    model.stateCode)

            gone(notificationPrimaryTextView)
            gone(notificationSubtextView)
            gone(notificationSeparator)

        }
    }

    // The reduction badge and down arrow appear only when summary.price_reduced_amount is non-null
    // and summary.price_reduced is true. Otherwise they keep the GONE state set at the start of
    // setDataFromViewModel.
    private fun setPriceReducedNotificationData(model: PriceReducedViewModel) {
        val summary = model.realtyEntity
        if (model.isSingleNotification) {
            val priceReductionAmount = summary.price_reduced_amount
            if (priceReductionAmount != null && summary.price_reduced) {
                priceReducedTextView.visibility = View.VISIBLE
                priceIncreaseDecreaseIcon.setImageResource(R.drawable.ic_price_drop_arrow_uplift)
                priceIncreaseDecreaseIcon.visibility = View.VISIBLE
                priceReducedTextView.text = ListingFormatters.formatPriceWithDecimal(priceReductionAmount)
            }
            val price = model.price
            notificationPrimaryTextView.text = correctedPrice(price)
            notificationSecondaryTextView.text = summary.address

            val info = getNotificationInfo(summary)
            notificationSubtextView.text = info

            visible(notificationPrimaryTextView)
            visible(notificationSubtextView)
            visible(notificationSeparator)
        } else {
            notificationSecondaryTextView.text = context.resources.getString(R.string.notification_city_state,
                    model.city,
                    model.stateCode)

            gone(notificationPrimaryTextView)
            gone(notificationSubtextView)
            gone(notificationSeparator)

        }
    }

    // Has no single/grouped branch, so every sold notification shows its price, city/state, and
    // either details or address. It also makes the secondary line visible explicitly.
    private fun setSoldNotificationData(model: SoldNotificationViewModel) {
        val summary = model.realtyEntity
        val price = model.price
        notificationPrimaryTextView.text = correctedPrice(price)
        notificationSecondaryTextView.text =
                context.resources.getString(R.string.notification_city_state, model.city, model.stateCode)

        val info = getNotificationInfo(summary)
        if (info.isEmpty()) {
            notificationSubtextView.text = model.address
        } else {
            notificationSubtextView.text = info
        }

        visible(notificationPrimaryTextView)
        visible(notificationSecondaryTextView)
        visible(notificationSubtextView)
        visible(notificationSeparator)
    }

    // The context parameter shadows the view's own context property, so thumbnail loading and
    // every getString call in this method use the caller's context.
    fun setDataFromViewModel(context: Context, viewModel: AbstractNotificationViewModel) {
        val thumbUrl1 = viewModel.photo1Url
        val thumbUrl2 = viewModel.photo2Url
        // The first non-null photo URL wins: photo1Url is preferred, photo2Url is used only when
        // photo1Url is null, and the placeholder drawable is used when both are null.
        when {
            thumbUrl1 != null -> {
                RxImageLoader.load(ListingImageInfo.makeThumbUrl(thumbUrl1)).with(context).into(notificationImageView)
            }
            thumbUrl2 != null -> {
                RxImageLoader.load(ListingImageInfo.makeThumbUrl(thumbUrl2)).with(context).into(notificationImageView)
            }
            else -> {
                notificationImageView.setImageResource(R.drawable.srp_uplift_no_image_background)
            }
        }

        val timestamp = calculateTimeStamp(viewModel.latestCreatedAtDate)
        val summary = viewModel.realtyEntity

        notificationTimeStampTextView.text = timestamp
        notificationItemTitleTextView.text = viewModel.getTitle(context)
        // These two views are reset on every bind because the price-reduced and price-increased
        // setters only ever make them visible. Without this reset, a recycled row could keep an
        // arrow or badge from a previous model.
        priceReducedTextView.visibility = View.GONE
        priceIncreaseDecreaseIcon.visibility = View.GONE

        // Branch order matters: the null check on realtyEntity comes first, so the subtype setters
        // and the fallback's getNotificationInfo call run only when this read found an entity.
        when {
            // no realty entity: fall back to the view model's own fields
            summary == null -> {
                val price = viewModel.price
                notificationPrimaryTextView.text = correctedPrice(price)
                notificationSecondaryTextView.text =
                        context.resources.getString(R.string.notification_city_state, viewModel.city, viewModel.stateCode)

                notificationSubtextView.text = viewModel.address
                visible(notificationPrimaryTextView)
                visible(notificationSubtextView)
                visible(notificationSeparator)

            }
            viewModel is PriceReducedViewModel -> setPriceReducedNotificationData(viewModel)
            viewModel is PriceIncreasedViewModel -> setPriceIncreaseNotificationData(viewModel)
            viewModel is NewListingViewModel -> setNewListingNotificationData(viewModel)
            viewModel is SoldNotificationViewModel -> setSoldNotificationData(viewModel)
            else -> {
                // Any other subtype with an entity follows the same layout as a new listing in
                // single mode. In grouped mode it shows only city/state and hides the primary
                // line, subtext and separator.
                if (viewModel.isSingleNotification) {
                    notificationSecondaryTextView.text =
                            context.resources.getString(R.string.notification_city_state, viewModel.city, viewModel.stateCode)
                    val price = viewModel.price
                    notificationPrimaryTextView.text = correctedPrice(price)
                    val info = getNotificationInfo(summary)
                    if (info.isEmpty()) {
                        notificationSubtextView.text = viewModel.address
                    } else {
                        notificationSubtextView.text = info
                    }
                    visible(notificationPrimaryTextView)
                    visible(notificationSubtextView)
                    visible(notificationSeparator)
                } else {
                    notificationSecondaryTextView.text =
                            context.resources.getString(R.string.notification_city_state, viewModel.city, viewModel.stateCode)
                    gone(notificationPrimaryTextView)
                    gone(notificationSubtextView)
                    gone(notificationSeparator)
                }
            }
        }
    }

}
