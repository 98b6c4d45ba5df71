/*
 * Shows a property's price history as a table of PropertyHistoryTableEntry rows, newest date
 * first, on top of the shared history table base class. createEntryView prepares each row with its
 * price change, index and square footage change before it sets the row's model. bindDataToViews
 * hides the footer when all entries fit within tableEntryLimit. Expanding and collapsing send
 * analytics events tagged with the property's tracking status.
 */
package com.belvelix.ldplib.card.history.propertyhistoryandtax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryTableView
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class PropertyHistoryTableView(
        context: Context,
        attrs: AttributeSet
) : AbstractHistoryTableView<PropertyHistory>(context, attrs) {

    override fun getLayoutId(): Int {
        return R.layout.property_history_table_view
    }

    /**
     * A null model or a null history list yields an empty list. Otherwise this returns a new list
     * sorted by date, with the comparison negated so that later dates come first.
     */
    override fun getSortedEntryData(): List<PropertyHistory> {
        return model?.propertyHistory?.sortedWith(Comparator { o1, o2 ->
            compareByDateDescending(o1, o2)
        }) ?: ArrayList()
    }

    private fun compareByDateDescending(o1: PropertyHistory, o2: PropertyHistory):
              Int = o1.date.compareTo(o2.date) * -1

    override fun trackCollapse() {
        AnalyticEventBuilder()
                .setAction(Action.PROPERTY_HISTORY_PRICE_COLLAPSED)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.PROPERTY_HISTORY_PRICE.value)
                .setClickAction(ClickAction.COLLAPSE_SEE_MORE.value)
                .send()
    }

    override fun initializeViews() {
        super.initializeViews()
        showMoreButton.contentDescription = "price_history_show_more_button"
        showLessButton.contentDescription = "price_history_show_less_button"
    }

    override fun trackExpand() {
        AnalyticEventBuilder()
                .setAction(Action.PROPERTY_HISTORY_PRICE_EXPANDED)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.PROPERTY_HISTORY_PRICE.value)
                .setClickAction(ClickAction.SEE_MORE.value)
                .send()
    }

    override fun createEntryView(
        history: PropertyHistory,
        viewId: Int,
        nextItem: PropertyHistory?,
        index: Int?
    ): View {
        val view = PropertyHistoryTableEntry(context)
        view.id = viewId
        view.priceDifference = history.priceChange
        view.index = index
        // This is set only when both this entry and nextItem have a positive sqft. For example,
        // 1800 and 1650 give 150. Any missing or non-positive value leaves it null.
        view.sqftDifference =
            if (history.sqft > 0 && nextItem != null && nextItem.sqft > 0) {
                history.sqft - nextItem.sqft
            } else {
                null
            }
        // model is assigned after the other fields, so any binding it leads to already sees them.
        view.model = history
        return view
    }

    fun limitToFourEntries() {
        tableEntryLimit = 4
    }

    override fun bindDataToViews() {
        super.bindDataToViews()
        // sortedEntryData sorts the history again here. With a limit of 4, four entries hide the
        // footer and its divider, while five leave both untouched.
        if (sortedEntryData.size <= tableEntryLimit) {
            findViewById<View>(R.id.history_table_footer).visibility = View.GONE
            findViewById<View>(R.id.history_table_footer_divider).visibility = View.GONE
        }
    }

    override fun setupEntryView(entryView: View, model: PropertyHistory) {
        // Price history entries need no extra setup
    }
}
