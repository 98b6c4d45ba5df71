/*
 * One row of the property history table that shows a PropertyHistory model's date, event name and
 * price, plus the price change next to the price. The views come from initializeViews, and
 * bindDataToViews fills them from model along with the priceDifference and index fields. In this
 * package, PropertyHistoryTableView sets those fields before it assigns model. When a change is
 * shown, a one-shot pre-draw listener checks whether the change label wrapped, and if so stacks it
 * under the price.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.content.Context
import android.text.Layout
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryTableEntry
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.realtor_core.utils.DateUtils
import kotlin.math.abs
import kotlin.math.roundToInt

internal class PropertyHistoryTableEntry(context: Context) :
    AbstractHistoryTableEntry<PropertyHistory>(context) {

    private lateinit var dateView: TextView
    private lateinit var eventView: TextView
    private lateinit var priceContainer: LinearLayout
    private lateinit var priceView: TextView
    private lateinit var priceReduced: TextView
    private lateinit var divider: View

    internal var priceDifference: Int? = null
    internal var sqftDifference: Int? = null
    internal var index: Int? = null


    /**
     * Null does nothing, and zero returns before any listener is added. A positive value becomes "
     * (+" + formatted amount + ")"; for example, -5000 becomes " (-" + formatted 5000 + ")".
     */
    private fun setPriceReduced(priceDifference: Int?) {
        priceDifference?.let {
            when {
                it > 0 -> {
                    val amount = " (+" + ListingFormatters.formatPrice(it) + ")"
                    priceReduced.text = amount
                    priceReduced.visibility = VISIBLE
                }

                it < 0 -> {
                    // Widening to Long before abs keeps Int.MIN_VALUE from staying negative, since
                    // abs of that Int returns itself.
                    val amount = " (-" + ListingFormatters.formatPrice(abs(it.toLong())) + ")"
                    priceReduced.text = amount
                    // Only the negative branch recolors the label; the positive branch keeps
                    // whatever color the label already has.
                    priceReduced.setTextColor(resources.getColor(R.color.i))
                    priceReduced.visibility = VISIBLE
                }
                else -> {
                    // Because let is inline, this return leaves setPriceReduced itself, so no
                    // pre-draw listener is registered for a zero change.
                    return
                }
            }
            // The listener removes itself only once priceReduced has a Layout, so it runs on each
            // pre-draw until the text is laid out.
            viewTreeObserver.addOnPreDrawListener(PriceEntryDisplayLinesObserver())
        }
    }

    override fun initializeViews() {
        dateView = findViewById(R.id.V8)
        eventView = findViewById(R.id.c7)
        priceContainer = findViewById(R.id.X6)
        priceView = findViewById(R.id.W8)
        priceReduced = findViewById(R.id.X8)
        divider = findViewById(R.id.g3)
    }

    /**
     * Date, event and price are written only when eventName is non-empty, and a price of 0 shows a
     * double dash. The content descriptions below are set in every case.
     */
    override fun bindDataToViews() {
        visibility = VISIBLE

        with(model) {
            if (!eventName.isNullOrEmpty()) {
                dateView.text =
                    DateUtils.DateToString.getLocalTimeZoneMonthDayShortYearSlashesStr(date)
                eventView.text = eventName
                priceView.text = if (price == 0) resources.getString(
                    com.obdato.android.lib.R.string.double_dash
                ) else ListingFormatters.formatPrice(price)
                setPriceReduced(priceDifference)
            }
        }

        priceView.contentDescription = "homes_ldp_priceHistory_price_text_${index}"
        dateView.contentDescription = "homes_ldp_priceHistory_date_text_${index}"
        eventView.contentDescription = "homes_ldp_priceHistory_event_text_${index}"
    }

    override fun getLayoutId(): Int {
        return R.layout.b1
    }


    // Stacks the price change under the price when it wraps onto more than one line.
    private inner class PriceEntryDisplayLinesObserver : ViewTreeObserver.OnPreDrawListener {
        /**
         * Returning true lets the frame draw. If the layout is still null, the listener stays
         * registered and tries again on the next pre-draw.
         */
        override fun onPreDraw(): Boolean {
            val layout: Layout? = priceReduced.getLayout()
            layout?.let {
                if (layout.getLineCount() > 1) {
                    priceContainer.setOrientation(LinearLayout.VERTICAL)
                    val spacingMultiplier = priceReduced.getLineSpacingMultiplier()
                    // This adds the spacing the multiplier would add between lines as top padding.
                    // For example, line height 40 and multiplier 1.2 give round(40 × 0.2) = 8 px.
                    val extraSpacing =
                        (priceReduced.getLineHeight() * (spacingMultiplier - 1)).roundToInt()
                    priceReduced.setPadding(0, extraSpacing, 0, 0)
                }
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }
}
