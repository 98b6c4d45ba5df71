/*
 * Shows a listing's price history, tax history and, when the model enables it, permit history
 * inside one card, and sends analytics events for the permit section. Binding starts in
 * bindDataToViews and reruns only when a different model instance arrives; boundModel holds the
 * last one. Price history compares the earliest and latest valid entries by date, and the sign of
 * that change picks the subtitle, header text and colour. A pre-draw listener then restacks the
 * header if the text wraps. All view fields are lateinit, so initializeViews must assign them
 * before the init block or any bind runs.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryTableView
import com.belvelix.ldplib.cardViewModels.PropertyHistoryCardModel
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.ldplib.presentation.mapper.PermitHistoryUiModelMapper
import com.belvelix.ldplib.presentation.ui.card.propertyhistory.permit.PermitHistoryContainerView
import com.belvelix.ldplib.utils.PropertyHistoryUtil
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import java.text.DecimalFormat
import kotlin.math.roundToInt

class PropertyHistoryCardUplift(
    context: Context,
    attrs: AttributeSet,
) : AbstractModelCardView<PropertyHistoryCardModel>(context, attrs),
    AbstractHistoryTableView.OnSeeLessClickListener {
    /**
     * Every view field below is assigned in initializeViews; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var priceHistoryNotAvailable: TextView

    private lateinit var priceHistoryValueChangeHeader: LinearLayout

    private lateinit var priceHistoryValuePercentage: TextView

    private lateinit var priceHistoryValueText: TextView

    private lateinit var cardTitle: TextView

    private lateinit var priceHistoryTable: PropertyHistoryTableView

    private lateinit var taxHistoryNotAvailable: TextView

    private lateinit var taxHistoryTable: TaxHistoryTableView

    private lateinit var historyDisclaimer: TextView

    private lateinit var priceHistoryTitle: TextView
    private lateinit var taxHistoryTitle: TextView

    private lateinit var permitHistoryContainer: PermitHistoryContainerView

    /**
     * bindDataToViews compares against this by reference, so handing over the same instance again,
     * even if it was changed in place, does not rebind the views.
     */
    private var boundModel: PropertyHistoryCardModel? = null

    /**
     * A single instance is kept so bindPriceHistory can remove it before adding it, which stops
     * repeated rebinds from stacking duplicate pre-draw listeners.
     */
    private val headerDisplayLinesObserver = HeaderDisplayLinesObserver()

    /**
     * Receives see-less clicks that the tax table passes up through onSeeLessClick; it may stay
     * null.
     */
    var onSeeLessClickedInCardListener: OnSeeLessClickedInCardListener? = null

    companion object {
        private const val GONE_VISIBILITY = View.GONE
    }

    /**
     * Reads the lateinit taxHistoryTable, so the table must already be found in the layout by the
     * time this init block runs.
     */
    init {
        with(taxHistoryTable) {
            setOnSeeLessClickListener(this@PropertyHistoryCardUplift)
        }
    }

    /**
     * Goes through model!!, so reading it with no model bound throws NullPointerException.
     */
    private val propertyStatus: PropertyStatus
        get() = model!!.propertyStatus

    /**
     * Sorts the valid entries in place by ascending date, so index 0 is the earliest entry and the
     * last index is the latest; a null list leads to the not-available state.
     */
    private fun bindPriceHistory() {
        val sortedAscendingPriceHistory = PropertyHistoryUtil.getValidHistory(model!!.propertyHistory)

        if (sortedAscendingPriceHistory != null) {
            sortedAscendingPriceHistory.sortWith { o1, o2 -> o1.date.compareTo(o2.date) }
        }

        val earliestHistory = sortedAscendingPriceHistory?.get(0)
        val latestHistory = sortedAscendingPriceHistory?.get(sortedAscendingPriceHistory.size - 1)

        if (latestHistory == null || earliestHistory == null) {
            showPriceHistoryNotAvailable()
            return
        }

        // Float division, so an earliest price of 0 gives Infinity or NaN here instead of
        // throwing. Example: 200000 then 250000 gives difference 50000 and percent 0.25.
        val difference = latestHistory.price - earliestHistory.price
        val differencePercent = (difference / earliestHistory.price.toFloat())

        setSubtitleForChange(differencePercent, latestHistory, earliestHistory)

        with(priceHistoryValueText) {
            val sinceStringRes =
                if (difference == 0) R.string.u3 else R.string.q3

            // java.util.Date years are counted from 1900
            text =
                resources.getString(
                    sinceStringRes,
                    (earliestHistory.date.year + 1900).toString()
                )

            visibility = View.VISIBLE
        }

        val formatter = DecimalFormat()
        formatter.maximumFractionDigits = 1
        // The percentage label and the header-wrap check are set up only when the price changed;
        // an unchanged price hides the label.
        if (difference != 0) {
            val differenceFormatted =
                ListingFormatters.formatListingPrice(context, difference)
            val dpd =
                if (difference > 0) {
                    // toInt truncates toward zero, so 0.257 becomes 25 and -0.127 becomes -12; the
                    // decrease string receives the negative value.
                    resources.getString(
                        R.string.v3,
                        differenceFormatted,
                        (differencePercent * 100).toInt()
                    )
                } else {
                    resources.getString(
                        R.string.t3,
                        differenceFormatted,
                        (differencePercent * 100).toInt()
                    )
                }

            with(priceHistoryValuePercentage) {
                text = dpd
                val color =
                    when {
                        difference > 0 -> resources.getColor(R.color.k)
                        difference < 0 -> resources.getColor(R.color.i)
                        else -> resources.getColor(R.color.j)
                    }
                setTextColor(color)
                visibility = View.VISIBLE
            }
            // Detaching before attaching keeps the shared observer registered at most once. It
            // removes itself after the first pass that has a layout.
            viewTreeObserver.removeOnPreDrawListener(headerDisplayLinesObserver)
            viewTreeObserver.addOnPreDrawListener(headerDisplayLinesObserver)
        } else {
            priceHistoryValuePercentage.visibility = GONE_VISIBILITY
        }

        // The price table gets the same historyTableModel that the tax table receives in
        // bindDataToViews.
        priceHistoryTable.model = model!!.historyTableModel
        priceHistoryTable.visibility = View.VISIBLE

        priceHistoryNotAvailable.visibility = GONE_VISIBILITY
    }

    /**
     * Uses one string for both the card subtitle and the inline label, and hides the value text,
     * percentage and price table. Header orientation is not changed.
     */
    private fun showPriceHistoryNotAvailable() {
        val notAvailableText = resources.getString(R.string.E3)
        setSubtitle(notAvailableText)
        priceHistoryNotAvailable.text = notAvailableText
        priceHistoryNotAvailable.visibility = View.VISIBLE
        priceHistoryValueText.visibility = GONE_VISIBILITY
        priceHistoryValuePercentage.visibility = GONE_VISIBILITY
        priceHistoryTable.visibility = GONE_VISIBILITY
    }

    /**
     * Runs only when permit history is enabled. It replaces the title set in initializeViews,
     * expands the tax table fully and limits the price table.
     */
    private fun bindHeaderTitles() {
        setTitle(context.getString(com.obdato.android.lib.R.string.property_history_title))
        priceHistoryTitle.text = context.getString(com.obdato.android.lib.R.string.price_history_title)
        taxHistoryTitle.text = context.getString(com.obdato.android.lib.R.string.tax_history_title)

        taxHistoryTable.showAllEntries()
        priceHistoryTable.limitTableEntries()
    }

    // Stacks the header vertically once the value text wraps onto more than one line
    private inner class HeaderDisplayLinesObserver : ViewTreeObserver.OnPreDrawListener {
        /**
         * Returning true lets the current frame draw. While the value text has no layout yet, the
         * listener stays attached and checks again on the next pre-draw. It only ever switches the
         * header to VERTICAL; nothing in this class switches it back.
         */
        override fun onPreDraw(): Boolean {
            if (priceHistoryValueText.layout != null) {
                if (priceHistoryValueText.layout.lineCount > 1) {
                    priceHistoryValueChangeHeader.orientation = LinearLayout.VERTICAL
                    // Top padding is the extra space that line spacing adds: lineHeight 40 with
                    // multiplier 1.2 gives 8 px, and a multiplier of 1 gives 0.
                    val verticalPadding =
                        (priceHistoryValueText.lineHeight * (priceHistoryValueText.lineSpacingMultiplier - 1)).roundToInt()
                    priceHistoryValueText.setPadding(0, verticalPadding, 0, 0)
                }
                // Removed once the text has been laid out and the line count is known.
                viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    /**
     * The sign of the percentage picks an increase, decrease or no-change pair of strings. Within
     * a pair, the same calendar year gives the single-year form, otherwise the earliest-to-latest
     * range; for example, a rise from 2015 to 2023 passes "2015" and "2023" to L3. A NaN
     * percentage fails both comparisons and lands in the no-change branch.
     */
    private fun setSubtitleForChange(
        differencePercent: Float,
        latestHistory: PropertyHistory,
        earliestHistory: PropertyHistory,
    ) {
        val subtitle =
            if (differencePercent > 0) {
                if (latestHistory.date.year == earliestHistory.date.year) {
                    context.getString(R.string.M3, (latestHistory.date.year + 1900).toString())
                } else {
                    context.getString(
                        R.string.L3,
                        (earliestHistory.date.year + 1900).toString(),
                        (latestHistory.date.year + 1900).toString()
                    )
                }
            } else if (differencePercent < 0) {
                if (latestHistory.date.year == earliestHistory.date.year) {
                    context.getString(R.string.I3, (latestHistory.date.year + 1900).toString())
                } else {
                    context.getString(
                        R.string.H3,
                        (earliestHistory.date.year + 1900).toString(),
                        (latestHistory.date.year + 1900).toString()
                    )
                }
            } else {
                if (latestHistory.date.year == earliestHistory.date.year) {
                    context.getString(R.string.K3, (latestHistory.date.year + 1900).toString())
                } else {
                    context.getString(
                        R.string.J3,
                        (earliestHistory.date.year + 1900).toString(),
                        (latestHistory.date.year + 1900).toString()
                    )
                }
            }
        setSubtitle(subtitle)
    }

    /**
     * The container's index 1 to 4 maps to a modal name and trigger pair; any other index returns
     * without sending an event.
     */
    private fun trackPermitModalImpression(index: Int) {
        val (modalName, modalTrigger) =
            when (index) {
                1 -> "permit_type_of_work_info_tray" to
                    "for_sale:ldp:property_history:permit_type_of_work_info"

                2 -> "permit_project_type_info_tray" to
                    "for_sale:ldp:property_history:permit_project_type_info"

                3 -> "permit_project_name_info_tray" to
                    "for_sale:ldp:property_history:permit_project_name_info"

                4 -> "permit_status_info_tray" to
                    "for_sale:ldp:property_history:permit_status_info"

                else -> null to null
            }
        if (modalName == null || modalTrigger == null) return

        AnalyticEventBuilder()
            .setAction(Action.PERMIT_HISTORY_MODAL_IMPRESSION)
            .setModalName(modalName)
            .setModalTrigger(modalTrigger)
            .send()
    }

    /**
     * Sends two separate events with the same action, one carrying the location and one carrying
     * the flag element.
     */
    private fun trackPermitHistoryImpression() {
        val location = "for_sale:ldp:property_history:permit_history_in_view"
        AnalyticEventBuilder()
            .setAction(Action.PERMIT_HISTORY_MODULE_IMPRESSION)
            .setDynamicElements(location)
            .send()

        AnalyticEventBuilder()
            .setAction(Action.PERMIT_HISTORY_MODULE_IMPRESSION)
            .setDynamicElements("PermitHistoryNewFlag")
            .send()
    }

    /**
     * An expanded state maps to the show-less link name, and a collapsed state to show-more.
     */
    private fun trackShowMoreOrLessClick(isExpanded: Boolean) {
        val linkName =
            if (isExpanded) {
                "for_sale:ldp:property_history:permit_history_show_less"
            } else {
                "for_sale:ldp:property_history:permit_history_show_more"
            }
        AnalyticEventBuilder()
            .setAction(Action.PERMIT_HISTORY_SHOW_MORE_LESS_CLICK)
            .setLinkName(linkName)
            .send()
    }

    /**
     * Called by the tax table through the listener registered in init; does nothing when no card
     * listener is set.
     */
    override fun onSeeLessClick() {
        onSeeLessClickedInCardListener?.onSeeLessClickedInCard()
    }

    /**
     * Visibility is recomputed on every call, even for the same model. The remaining steps run
     * only for a new instance.
     */
    override fun bindDataToViews() {
        visibility = if (model!!.isStandardListing) View.VISIBLE else View.GONE
        val newModel = model!!
        if (newModel !== boundModel) {
            boundModel = newModel

            if (newModel.isPermitHistoryEnabled) bindHeaderTitles()

            // Price history is bound only when hasEnoughHistoryEntries(2) holds; otherwise the
            // not-available state is shown.
            if (newModel.hasEnoughHistoryEntries(2)) {
                bindPriceHistory()
            } else {
                showPriceHistoryNotAvailable()
            }

            if (!newModel.hasTaxData()) {
                taxHistoryTable.visibility = View.GONE
                taxHistoryNotAvailable.visibility = View.VISIBLE
            } else {
                taxHistoryNotAvailable.visibility = View.GONE
                taxHistoryTable.setModel(newModel.historyTableModel)
                taxHistoryTable.visibility = View.VISIBLE
            }
            // Must come after both tables are bound, because it reads their visibility; the
            // disclaimer shows when at least one table is visible.
            historyDisclaimer.visibility =
                if (priceHistoryTable.visibility == View.VISIBLE ||
                    taxHistoryTable.visibility == View.VISIBLE
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The tracking callbacks are set again on every rebind. The module impression is sent
            // only when at least one permit exists.
            if (newModel.isPermitHistoryEnabled) {
                val permits =
                    newModel.permitHistory
                        .map { permitHistoryModel ->
                            PermitHistoryUiModelMapper.map(permitHistoryModel)
                        }
                permitHistoryContainer.setModel(permits)
                permitHistoryContainer.setOnTrackModalImpression { index ->
                    trackPermitModalImpression(index)
                }
                permitHistoryContainer.setOnShowMoreOrLessClick { isExpanded ->
                    trackShowMoreOrLessClick(isExpanded)
                }
                if (permits.isNotEmpty()) {
                    trackPermitHistoryImpression()
                }
            }
        }
    }

    /**
     * Hides the card without clearing boundModel, so a later bind of the same instance only
     * restores visibility and skips the view updates.
     */
    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    /**
     * Fixed key that identifies this card to the base card view.
     */
    override fun getKeyName(): String = "price_history_and_tax_card_key"

    override fun getLayoutId(): Int = R.layout.T

    override fun getMockObject(): PropertyHistoryCardModel? {
        return null
    }

    /**
     * Looks up each view in the layout given by getLayoutId. The title set here is replaced by
     * bindHeaderTitles when permit history is enabled.
     */
    override fun initializeViews() {
        with(findViewById<TextView>(R.id.e6)) {
            priceHistoryNotAvailable = this
        }
        with(findViewById<LinearLayout>(R.id.ja)) {
            priceHistoryValueChangeHeader = this
        }
        with(findViewById<TextView>(R.id.ka)) {
            priceHistoryValuePercentage = this
        }

        with(findViewById<TextView>(R.id.la)) {
            priceHistoryValueText = this
        }

        with(findViewById<PropertyHistoryTableView>(R.id.s7)) {
            priceHistoryTable = this
        }

        with(findViewById<TextView>(R.id.g6)) {
            taxHistoryNotAvailable = this
        }

        with(findViewById<TaxHistoryTableView>(R.id.G9)) {
            taxHistoryTable = this
        }

        with(findViewById<TextView>(R.id.t7)) {
            historyDisclaimer = this
        }

        with(findViewById<PermitHistoryContainerView>(R.id.F6)) {
            permitHistoryContainer = this
        }

        with(findViewById<TextView>(R.id.g7)) {
            priceHistoryTitle = this
        }

        with(findViewById<TextView>(R.id.H9)) {
            taxHistoryTitle = this
        }

        with(findViewById<TextView>(R.id.M0)) {
            cardTitle = this
        }

        setTitle(context.getString(com.obdato.android.lib.R.string.property_history))

        // A fixed literal is used as the accessibility label for the title view.
        cardTitle.contentDescription = "property_history_card_title"
    }

    /**
     * Always reports this card as expandable to the base card view.
     */
    override fun isExpandable(): Boolean {
        return true
    }

    /**
     * Implemented by the host to learn that see less was clicked inside the tax table.
     */
    interface OnSeeLessClickedInCardListener {
        fun onSeeLessClickedInCard()
    }
}
