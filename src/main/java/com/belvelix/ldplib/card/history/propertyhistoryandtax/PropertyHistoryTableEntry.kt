/*
 * Renders one row of the price history table: the date, the event, the price and an optional
 * signed price change. The table view sets priceDifference, index and sqftDifference before it
 * assigns model, so those fields are in place for any binding that follows. initializeViews must
 * run before binding, because binding writes to the lateinit views. When a change is shown, a
 * one-shot pre-draw listener waits for the change text to be laid out and, if it wraps, stacks it
 * under the price.
 */
package com.belvelix.ldplib.card.history.propertyhistoryandtax

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryTableEntry
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.realtor_core.utils.DateUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class PropertyHistoryTableEntry(context: Context) :
    AbstractHistoryTableEntry<PropertyHistory>(context) {

    private lateinit var date: TextView
    private lateinit var event: TextView
    private lateinit var price: TextView
    private lateinit var priceContainer: LinearLayout
    private lateinit var priceReduced: TextView
    private lateinit var divider: View
    internal var priceDifference: Int? = null
    internal var sqftDifference: Int? = null
    internal var index: Int? = null

    /**
     * A null or zero difference leaves the change view untouched and registers no listener. A
     * positive value gets a plus sign. A negative value gets a minus sign and the price_decrease
     * color. The listener is added only after the text is set, so it measures the new text.
     */
    private fun setPriceReduced(priceDifference: Int?) {
        if (priceDifference == null || priceDifference == 0) {
            return
        }
        if (priceDifference > 0) {
            priceReduced.text = " (+${ListingFormatters.formatPrice(priceDifference)})"
            priceReduced.visibility = View.VISIBLE
        } else {
            // The value is widened to Long before abs, because abs(Int.MIN_VALUE) overflows and
            // stays negative as an Int.
            priceReduced.text = " (-${ListingFormatters.formatPrice(abs(priceDifference.toLong()))})"
            priceReduced.setTextColor(resources.getColor(R.color.price_decrease))
            priceReduced.visibility = View.VISIBLE
        }
        viewTreeObserver.addOnPreDrawListener(PriceEntryDisplayLinesObserver())
    }

    private inner class PriceEntryDisplayLinesObserver : ViewTreeObserver.OnPreDrawListener {

        /**
         * The listener is removed only once priceReduced has a layout. While layout is null it
         * stays registered and tries again on the next pre-draw. Returning true lets the current
         * frame draw.
         */
        override fun onPreDraw(): Boolean {
            val layout = priceReduced.layout
            if (layout != null) {
                // Stack the price change under the price when it wraps onto more than one line
                if (layout.lineCount > 1) {
                    priceContainer.orientation = LinearLayout.VERTICAL
                    // The top padding is the extra space the line spacing multiplier adds to one
                    // line. For example, a lineHeight of 40 with a multiplier of 1.2 gives 40 ×
                    // 0.2 = 8 px.
                    val lineHeightWithSpacing =
                        priceReduced.lineHeight * (priceReduced.lineSpacingMultiplier - 1.0f)
                    val paddingTop = lineHeightWithSpacing.roundToInt()
                    priceReduced.setPadding(0, paddingTop, 0, 0)
                }
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.property_history_table_entry
    }

    override fun initializeViews() {
        date = findViewById(R.id.price_history_date)
        event = findViewById(R.id.price_history_event)
        priceContainer = findViewById(R.id.price_history_price_container)
        price = findViewById(R.id.price_history_price)
        priceReduced = findViewById(R.id.price_history_price_change)
        divider = findViewById(R.id.price_history_divider)
    }

    override fun bindDataToViews() {
        visibility = View.VISIBLE
        val model = this.model
        if (!model.event.isNullOrEmpty()) {
            // The date, event, price and change are filled only when event is non-empty. Otherwise
            // these views keep whatever text they already had, and only the content descriptions
            // below are set.
            date.text = DateUtils.DateToString.getLocalTimeZoneMonthDayShortYearSlashesStr(model.date)
            event.text = model.event
            // A price of 0 shows the double dash string instead of a formatted amount.
            price.text = if (model.price == 0) resources.getString(com.obdato.android.lib.R.string.double_dash) else ListingFormatters.formatPrice(model.price)
            setPriceReduced(this.priceDifference)
        }
        price.contentDescription = "homes_ldp_priceHistory_price_text_$index"
        date.contentDescription = "homes_ldp_priceHistory_date_text_$index"
        event.contentDescription = "homes_ldp_priceHistory_event_text_$index"
    }
}
