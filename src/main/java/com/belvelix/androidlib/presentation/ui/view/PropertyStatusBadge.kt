/*
 * Text view that paints a filled rectangle, inset by a stroke width, behind its text, plus a
 * companion factory that turns a listing's flags into a status and a text and color description.
 * The stroke width is read once at construction from the border_stroke_width_dp attribute, with
 * 2dp as the fallback. onDraw gates all drawing on propertyStatus. createBadgeModel is independent
 * of any view instance: it ranks the listing's flags in computeStatus and then picks a string and
 * color resource ids for the winning state.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.appcompat.widget.AppCompatTextView
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PropertyStatusBadge @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class PropertyStatusBadgeState {
        NEW, PENDING, CONTINGENT, FORECLOSURE, SOLD, OFF_MARKET,  COMING_SOON,
        READY_TO_BUILD, FOR_SALE, FOR_RENT, APPLICATION_CLOSED, UNKNOWN
    }

    /**
     * Gates onDraw; only code inside this class can assign it.
     */
    var propertyStatus: PropertyStatusBadgeState? = null
        private set

    /**
     * ARGB fill color for the background rectangle; 0 is fully transparent.
     */
    private var backgroundColor = 0
    /**
     * Inset in pixels applied to every side of the background rectangle.
     */
    private var strokeWidth = 0

    private val paint = Paint()
    private val rect = RectF()

    init {
        applyAttributes(context, attrs)
    }

    /**
     * Scales by the physical horizontal dpi over 160, not by displayMetrics.density; with xdpi
     * 320, 2dp becomes 4px.
     */
    private fun dpToPx(dp: Float): Float {
        return (dp * (resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Without XML attributes, the 2dp default is used.
        if (null == attrs) {
            strokeWidth = dpToPx(2F).toInt()
            return
        }

        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.PropertyStatusBadge, 0, 0)
        try {
            // getDimension already returns pixels, and -1 marks an absent attribute, so any value
            // of 0 or more, including 0, is kept as is.
            val strokeWidthPx = typedArray.getDimension(R.styleable.PropertyStatusBadge_border_stroke_width_dp, -1F)
            strokeWidth = if (strokeWidthPx >= 0) strokeWidthPx.toInt() else dpToPx(2F).toInt()
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Returning before super.onDraw means the text is not drawn either, not just the
        // background.
        if (propertyStatus == null || propertyStatus == PropertyStatusBadgeState.UNKNOWN) {
            return
        }

        // Draw the background
        rect.set(strokeWidth.toFloat(), strokeWidth.toFloat(),
                (width - strokeWidth).toFloat(),
                (height - strokeWidth).toFloat())
        // The Paint is a shared field, so style and width are reset on every draw.
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 0F
        paint.color = backgroundColor
        canvas.drawRect(rect, paint)
        // Drawing the text after the fill keeps it on top of the background.
        super.onDraw(canvas)
    }

    /**
     * backgroundColor and textColor hold R.color resource ids, not resolved ARGB values, so
     * callers must resolve them before use.
     */
    class BadgeModel(val text: String, val backgroundColor: Int, val textColor: Int)

    companion object {
        /**
         * The first matching branch wins, so order decides conflicts: a sold listing that is also
         * pending yields SOLD, and a pending rental yields APPLICATION_CLOSED because the rent
         * check comes before the plain pending check.
         */
        private fun computeStatus(listing: RealtyEntity): PropertyStatusBadgeState {
            return if (listing.isSold || listing.isJustTakenOffMarket) {
                PropertyStatusBadgeState.SOLD
            } else if (listing.isNotForSale || listing.isOffMarket) {
                PropertyStatusBadgeState.OFF_MARKET
            } else if (listing.isForRent) {
                when {
                    listing.isPending -> { PropertyStatusBadgeState.APPLICATION_CLOSED }
                    else -> { PropertyStatusBadgeState.FOR_RENT }
                }
            } else if (listing.isForeclosure) {
                PropertyStatusBadgeState.FORECLOSURE
            } else if (listing.isComingSoon) {
                PropertyStatusBadgeState.COMING_SOON
            } else if (listing.isPending) {
                PropertyStatusBadgeState.PENDING
            } else if (listing.isContingent) {
                PropertyStatusBadgeState.CONTINGENT
            } else if (listing.isReadyToBuild || listing.isCommunity) {
                PropertyStatusBadgeState.READY_TO_BUILD
            } else if (listing.isForSale) {
                PropertyStatusBadgeState.FOR_SALE
            } else PropertyStatusBadgeState.UNKNOWN
        }

        /**
         * Returns null for UNKNOWN and for any state whose branch leaves the text empty; otherwise
         * it returns the localized text with the color resource ids.
         */
        fun createBadgeModel(listing: RealtyEntity, context: Context): BadgeModel? {
            val state = computeStatus(listing)
            if (state == PropertyStatusBadgeState.UNKNOWN) {
                return null
            }

            var text = ""
            var backgroundColor = 0
            var textColor = 0

            val resources = context.resources
            when (state) {
                PropertyStatusBadgeState.SOLD -> {
                    text = resources.getString(R.string.badge_string_sold_uplift)
                    // The == true comparison treats both a null and an empty sold_date as absent,
                    // so the label stays without a date.
                    if (listing.sold_date?.isNotEmpty() == true) {
                        try {
                            // The 'Z' is quoted and is therefore matched as a literal character,
                            // so the time is read in the device's default time zone; the output is
                            // then reformatted as an abbreviated month, day and year.
                            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            val dateObject = sdf.parse(listing.sold_date)
                            val outSdf = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                            val dateOutput = outSdf.format(dateObject)
                            text += " $dateOutput"
                        } catch (e: ParseException) {
                            text += " ${listing.sold_date}"
                            RealtorLog.e(e)
                        }

                    }
                    backgroundColor = R.color.status_badge_color_sold
                    textColor = R.color.status_badge_text_color
                }
                // NEW and UNKNOWN leave text empty, so the check at the end returns null for them.
                PropertyStatusBadgeState.NEW -> {
                }
                PropertyStatusBadgeState.PENDING -> {
                    text = resources.getString(R.string.badge_string_pending)
                    backgroundColor = R.color.status_badge_color_pending
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.CONTINGENT -> {
                    text = resources.getString(R.string.badge_string_contingent)
                    backgroundColor = R.color.status_badge_color_contingent
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.FORECLOSURE -> {
                    text = resources.getString(R.string.badge_string_foreclosure)
                    backgroundColor = R.color.status_badge_color_foreclosure
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.OFF_MARKET -> {
                    text = resources.getString(R.string.badge_string_off_market)
                    backgroundColor = R.color.status_badge_color_off_market
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.COMING_SOON -> {
                    text = resources.getString(R.string.badge_string_coming_soon)
                    backgroundColor = R.color.status_badge_color_coming_soon
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.READY_TO_BUILD -> {
                    text = resources.getString(R.string.badge_string_ready_to_build)
                    backgroundColor = R.color.status_badge_color_ready_to_build
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.FOR_SALE -> {
                    text = resources.getString(R.string.badge_string_for_sale)
                    backgroundColor = R.color.status_badge_color_for_sale
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.FOR_RENT -> {
                    text = resources.getString(R.string.badge_string_for_rent)
                    backgroundColor = R.color.status_badge_color_for_rent
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.APPLICATION_CLOSED -> {
                    text = resources.getString(R.string.badge_string_applications_closed)
                    backgroundColor = R.color.status_badge_color_applications_closed
                    textColor = R.color.status_badge_text_color
                }
                PropertyStatusBadgeState.UNKNOWN -> {
                }
            }

            return if (!Strings.isNullOrEmpty(text)) {
                BadgeModel(text, backgroundColor, textColor)
            } else null
        }
    }
}
