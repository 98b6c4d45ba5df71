/*
 * Base row view for the notification history list: construction inflates the subclass layout into
 * this FrameLayout and caches its child views, and setDataFromViewModel then binds one
 * notification item to them. Binding fills the image, a relative age label and the title, hides
 * the price-change arrow and label, and then either writes basic price, location and address text
 * when the item has no realty entity, or routes to a per-type helper that may also show the arrow
 * and change amount. Subclasses supply the layout, the image loading and the wording of the
 * primary, secondary and sub text, and can reuse correctedPrice for bare numeric prices.
 */
package com.belvelix.realtor.notification.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.TextViewCompat
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.realtor.R
import com.belvelix.realtor.notification.model.AbstractNotificationItem
import com.belvelix.realtor.notification.model.NewListingNotificationItem
import com.belvelix.realtor.notification.model.OpenHouseNewNotificationItem
import com.belvelix.realtor.notification.model.OpenHouseUpdateNotificationItem
import com.belvelix.realtor.notification.model.PriceIncreasedNotificationItem
import com.belvelix.realtor.notification.model.PriceReducedNotificationItem
import com.belvelix.realtor.notification.model.SoldNotificationItem
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

abstract class BaseNotificationItemView(context: Context) :
    FrameLayout(context) {

    private val notificationImageView: View
    protected val notificationTimeStampTextView: TextView
    private val notificationItemTitleTextView: TextView
    private val notificationPrimaryTextView: TextView
    protected val notificationSeparator: TextView
    /**
     * Price-change label and arrow are hidden at the start of each bind and shown again only by
     * the price increase and price reduced helpers.
     */
    private val priceReducedIncreasedTextView: TextView
    private val priceIncreaseDecreaseIcon: ImageView
    protected var foregroundView: RelativeLayout
    protected val primarySecondaryTextContainerLinearLayout: LinearLayout
    protected val notificationSecondaryTextView: TextView
    protected val notificationSubtextView: TextView
    protected val separator: String

    /**
     * Read from the base init block while the subclass is still being constructed, so an override
     * must not depend on subclass fields set in its constructor; a getter returning a constant
     * works.
     */
    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Receives both photo URLs in order, either possibly null, and the view found under
     * notification_image_card_view.
     */
    abstract fun loadNotificationImage(
        imageList: List<String?>,
        cardView: View
    )

    abstract fun getPrimaryText(price: String): String

    /**
     * Returning null or an empty string makes the new-listing and generic helpers fall back to the
     * item address; the price helpers show an empty sub text instead.
     */
    abstract fun getSubTextInfo(realtyEntity: RealtyEntity?): String?

    abstract fun getSecondaryTextInfo(city: String?, stateCode: String?): String

    /**
     * Picks the largest unit reached by integer division of the age in minutes, using fixed
     * lengths of 365-day years, 30-day months, 7-day weeks, 24-hour days and 60-minute hours, and
     * formats it through a plural resource.
     */
    private fun calculateTimeStamp(day: Date): String {
        val now = Calendar.getInstance().timeInMillis
        val timeDifferenceMinutes = TimeUnit.MILLISECONDS.toMinutes(now - day.time).toInt()
        var timeStamp: String

        when {
            timeDifferenceMinutes >= 525600 -> {
                val numOfYears = timeDifferenceMinutes / 525600
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_years,
                    numOfYears,
                    numOfYears
                )
            }
            // Example: 100000 minutes falls here and gives 100000 / 43200 = 2 months, while 43199
            // minutes drops to the weeks branch as 43199 / 10080 = 4 weeks.
            timeDifferenceMinutes in 43200..525599 -> {
                val numOfMonths = timeDifferenceMinutes / 43200
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_months,
                    numOfMonths,
                    numOfMonths
                )
            }
            timeDifferenceMinutes in 10080..43199 -> {
                val numOfWeeks = timeDifferenceMinutes / 10080
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_weeks,
                    numOfWeeks,
                    numOfWeeks
                )
            }
            timeDifferenceMinutes in 1440..10079 -> {
                val numOfDays = timeDifferenceMinutes / 1440
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_days,
                    numOfDays,
                    numOfDays
                )
            }
            timeDifferenceMinutes in 60..1439 -> {
                val numOfHours = timeDifferenceMinutes / 60
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_hours,
                    numOfHours,
                    numOfHours
                )
            }

            else -> {
                // Covers 0 to 59 minutes and any negative difference from a date later than the
                // device clock, which is clamped to 0 minutes.
                val numOfMinutes = if (timeDifferenceMinutes < 0) 0 else timeDifferenceMinutes
                timeStamp = context.resources.getQuantityString(
                    R.plurals.notification_timestamp_minutes,
                    numOfMinutes,
                    numOfMinutes
                )
            }
        }
        return timeStamp
    }

    /**
     * Performs the same steps as setNotificationsData, for new listing items.
     */
    private fun setNewListingNotificationData(viewModel: NewListingNotificationItem) {
        val realtyEntity = viewModel.getRealtyEntity(context)

        val secondaryInfo = getSecondaryTextInfo(viewModel.city, viewModel.stateCode)
        notificationSecondaryTextView.text = secondaryInfo

        notificationPrimaryTextView.apply {
            text = viewModel.price.let { getPrimaryText(it) }
        }

        // A null or empty sub text from the subclass is replaced by the raw address.
        val subText = getSubTextInfo(realtyEntity) ?: ""

        if (subText.isEmpty()) {
            notificationSubtextView.text = viewModel.address
        } else {
            notificationSubtextView.text = subText
        }

        notificationPrimaryTextView.show()
        notificationSubtextView.show()
        // The separator between the primary and secondary text is hidden when the secondary text
        // is empty, so nothing is left dangling.
        notificationSeparator.visibility = if (secondaryInfo.isEmpty()) GONE else VISIBLE
    }

    private fun setNotificationsData(viewModel: AbstractNotificationItem) {
        val realtyEntity = viewModel.getRealtyEntity(context)

        val secondaryInfo = getSecondaryTextInfo(viewModel.city, viewModel.stateCode)
        notificationSecondaryTextView.text = secondaryInfo

        notificationPrimaryTextView.apply {
            text = viewModel.price.let { getPrimaryText(it) }
        }

        val subText = getSubTextInfo(realtyEntity) ?: ""

        if (subText.isEmpty()) {
            notificationSubtextView.text = viewModel.address
        } else {
            notificationSubtextView.text = subText
        }

        notificationPrimaryTextView.show()
        notificationSubtextView.show()
        notificationSeparator.visibility = if (secondaryInfo.isEmpty()) GONE else VISIBLE
    }

    private fun setPriceIncreaseNotificationData(viewModel: PriceIncreasedNotificationItem) {

        val realtyEntity = viewModel.getRealtyEntity(context)

        notificationPrimaryTextView.apply {
            text = viewModel.price.let { getPrimaryText(it) }
        }

        val secondaryInfo = getSecondaryTextInfo(viewModel.city, viewModel.stateCode)
        notificationSecondaryTextView.text = secondaryInfo

        notificationSubtextView.text = getSubTextInfo(realtyEntity) ?: ""
        // The up arrow is set and shown even when priceChange is null; only the change label
        // depends on priceChange.
        priceIncreaseDecreaseIcon.setImageResource(R.drawable.ic_price_up_arrow)
        // The change label appears only when priceChange is non-null. Otherwise it stays hidden
        // from the reset in setDataFromViewModel.
        viewModel.priceChange?.let {
            TextViewCompat.setTextAppearance(
                priceReducedIncreasedTextView,
                R.style.notification_price_increase
            )
            priceReducedIncreasedTextView.text = ListingFormatters.formatPriceWithDecimal(it)
            priceReducedIncreasedTextView.show()
        }

        priceIncreaseDecreaseIcon.show()
        notificationPrimaryTextView.show()
        notificationSubtextView.show()
        notificationSeparator.visibility = if (secondaryInfo.isEmpty()) GONE else VISIBLE
    }

    private fun setPriceReducedNotificationData(viewModel: PriceReducedNotificationItem) {
        val realtyEntity = viewModel.getRealtyEntity(context)

        // Arrow and reduction label appear only when the entity has price_reduced == true and a
        // non-null amount; otherwise both stay hidden from the reset. The text appearance is
        // applied again on each bind because the same label takes the increase style in the other
        // helper.
        if (realtyEntity?.price_reduced_amount != null && realtyEntity.price_reduced == true) {
            priceReducedIncreasedTextView.visibility = VISIBLE
            priceIncreaseDecreaseIcon.setImageResource(R.drawable.ic_price_drop_arrow)
            priceIncreaseDecreaseIcon.visibility = VISIBLE
            TextViewCompat.setTextAppearance(
                priceReducedIncreasedTextView,
                R.style.notification_price_reduced
            )

            priceReducedIncreasedTextView.text =
                ListingFormatters.formatPriceWithDecimal(realtyEntity.price_reduced_amount.toInt())
        }

        notificationPrimaryTextView.apply {
            text = viewModel.price.let { getPrimaryText(it) }
        }

        val secondaryInfo = getSecondaryTextInfo(viewModel.city, viewModel.stateCode)
        notificationSecondaryTextView.text = secondaryInfo

        notificationSubtextView.text = getSubTextInfo(realtyEntity) ?: ""

        notificationPrimaryTextView.show()
        notificationSubtextView.show()

        notificationSeparator.visibility = if (secondaryInfo.isEmpty()) GONE else VISIBLE
    }

    /**
     * The context parameter is used here only for getRealtyEntity and getTitle; the per-type
     * helpers pass the view's own context to their own getRealtyEntity calls.
     */
    open fun setDataFromViewModel(context: Context, viewModel: AbstractNotificationItem) {

        loadNotificationImage(listOf(viewModel.photo1Url, viewModel.photo2Url), notificationImageView)

        val timeStamp = calculateTimeStamp(viewModel.latestCreatedAtDate)
        val realtyEntity = viewModel.getRealtyEntity(context)

        notificationTimeStampTextView.text = timeStamp

        notificationItemTitleTextView.text = viewModel.getTitle(context)
        // Reset on every bind, so a later call on the same view does not keep the arrow or change
        // label from an earlier price item.
        priceReducedIncreasedTextView.visibility = GONE
        priceIncreaseDecreaseIcon.visibility = GONE

        // Without a realty entity, only the price, location and address are written.
        // getSubTextInfo is skipped, and show() is not called on the primary and sub text views,
        // so their visibility stays as it was.
        if (realtyEntity == null) {
            notificationPrimaryTextView.apply {
                text = viewModel.price.let { getPrimaryText(it) }
            }
            val secondaryInfo = getSecondaryTextInfo(viewModel.city, viewModel.stateCode)
            notificationSecondaryTextView.text = secondaryInfo
            notificationSeparator.visibility = if (secondaryInfo.isEmpty()) GONE else VISIBLE
            notificationSubtextView.text = viewModel.address
            return
        }

        // Sold items, open house items and any other subtype all go through setNotificationsData;
        // only the two price types and new listings have their own helpers.
        when (viewModel) {
            is PriceReducedNotificationItem -> {
                this.setPriceReducedNotificationData(viewModel)
            }

            is PriceIncreasedNotificationItem -> {
                this.setPriceIncreaseNotificationData(viewModel)
            }

            is NewListingNotificationItem -> {
                this.setNewListingNotificationData(viewModel)
            }

            is SoldNotificationItem,
            is OpenHouseUpdateNotificationItem,
            is OpenHouseNewNotificationItem,
            -> {
                this.setNotificationsData(viewModel)
            }

            else -> {
                this.setNotificationsData(viewModel)
            }
        }
    }

    /**
     * Reformats only strings that parse as Int and contain no comma, as US dollars with no
     * fraction digits: "350000" becomes "$350,000". Strings like "$350,000" or "350000.50", and
     * numbers beyond Int range, are returned unchanged.
     */
    protected fun correctedPrice(price: String): String {
        var correctedPrice = price
        if (price.toIntOrNull() != null && !price.contains(',')) {
            val format = NumberFormat.getCurrencyInstance(Locale.US)
            format.maximumFractionDigits = 0
            correctedPrice = format.format(price.toDouble())
        }
        return correctedPrice
    }

    init {
        // Inflates with attachToRoot true, so the layout becomes a child of this FrameLayout.
        // Every id looked up below must exist in each subclass layout.
        val view = LayoutInflater.from(context).inflate(layoutId, this, true)
        foregroundView = view.findViewById(R.id.notification_history_item_foreground)
        notificationImageView = view.findViewById(R.id.notification_image_card_view)
        notificationItemTitleTextView = view.findViewById(R.id.notification_item_title_text_view)
        priceReducedIncreasedTextView = view.findViewById(R.id.price_reduced_increased_text_view)
        priceIncreaseDecreaseIcon = view.findViewById(R.id.price_increase_decrease_image_view)
        notificationTimeStampTextView = view.findViewById(R.id.notification_timestamp_text_view)
        notificationPrimaryTextView = view.findViewById(R.id.notification_primary_text_view)
        notificationSecondaryTextView = view.findViewById(R.id.notification_secondary_text_view)
        notificationSubtextView = view.findViewById(R.id.notification_sub_text_view)
        notificationSeparator = view.findViewById(R.id.notification_separator_text_view)
        primarySecondaryTextContainerLinearLayout =
            view.findViewById(R.id.ll_primary_secondary_text_container)
        // Loaded once at construction and exposed to subclasses as a protected field.
        separator = context.resources.getString(R.string.notification_separator)
    }
}
