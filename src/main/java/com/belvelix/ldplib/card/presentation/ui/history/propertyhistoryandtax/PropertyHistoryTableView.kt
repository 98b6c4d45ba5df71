/*
 * Table of property price history. It sorts the model's PropertyHistory list newest first and
 * builds one PropertyHistoryTableEntry per row. For each row it passes along the price change, a
 * square-footage difference against nextItem, and the row index. The base class handles paging
 * through tableEntryLimit; here bindDataToViews hides two views when every row fits within that
 * limit. Expanding and collapsing the table each send an analytics event tagged with the listing's
 * property status.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryTableView
import com.belvelix.ldplib.model.PropertyHistory
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class PropertyHistoryTableView(context: Context, attrs: AttributeSet) :
    AbstractHistoryTableView<PropertyHistory>(context, attrs) {

    fun limitTableEntries() {
        // With the limit at 4, a history of 4 or fewer entries makes bindDataToViews hide the f7
        // and e7 views.
        tableEntryLimit = 4
    }

    override fun getLayoutId(): Int {
        return R.layout.D
    }

    /**
     * A null model or null list yields an empty list. sortedWith is stable, so entries with equal
     * dates keep their source order.
     */
    override fun getSortedEntryData(): List<PropertyHistory> {
        return model?.propertyHistory?.sortedWith { item1: PropertyHistory, item2: PropertyHistory ->
            compareByDateDescending(
                item1,
                item2
            )
        } ?: ArrayList<PropertyHistory>()
    }

    override fun onCollapsed() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_PRICE_COLLAPSED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
            .setPosition(ClickPosition.PROPERTY_HISTORY_PRICE.value)
            .setClickAction(ClickAction.COLLAPSE_SEE_MORE.value)
            .send()
    }

    override fun onExpanded() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_PRICE_EXPANDED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
            .setPosition(ClickPosition.PROPERTY_HISTORY_PRICE.value)
            .setClickAction(ClickAction.SEE_MORE.value)
            .send()
    }

    /**
     * priceDifference is copied straight from priceChange, not computed. The square-footage
     * difference is set only when both sizes are positive, and a missing nextItem counts as 0. For
     * example, 1800 and 1650 give 150, while 1800 with no nextItem gives null. The extra fields
     * are set before model.
     */
    override fun createEntryView(
        history: PropertyHistory,
        viewId: Int,
        nextItem: PropertyHistory?,
        index: Int?
    ): View {
        val entry = PropertyHistoryTableEntry(context)
        entry.id = viewId
        entry.priceDifference = history.priceChange
        entry.index = index
        val currSqft: Int = history.sqft
        val prevSqft: Int = nextItem?.sqft ?: 0
        entry.sqftDifference = if (currSqft > 0 && prevSqft > 0) {
            currSqft - prevSqft
        } else {
            null
        }
        entry.model = history
        return entry
    }

    /**
     * Left empty. Row content is bound by PropertyHistoryTableEntry itself.
     */
    override fun bindEntryView(entryView: View, model: PropertyHistory) {

    }

    private fun compareByDateDescending(item1: PropertyHistory, item2: PropertyHistory): Int {
        // Negating the comparison puts later dates first. For example, dates 2020 and 2018 compare
        // as positive, which becomes negative, so 2020 sorts ahead.
        return -1 * item1.date.compareTo(item2.date)
    }

    override fun bindDataToViews() {
        super.bindDataToViews()
        // super runs first so the base binding happens before these views are hidden; the size
        // check counts every sorted entry.
        if (sortedEntryData.size <= tableEntryLimit) {
            findViewById<View>(R.id.f7).visibility = GONE
            findViewById<View>(R.id.e7).visibility = GONE
        }
    }

    override fun initializeViews() {
        super.initializeViews()
        // This runs after super.initializeViews so that showMoreButton and showLessButton are
        // already assigned.
        showMoreButton.contentDescription = "price_history_show_more_button"
        showLessButton.contentDescription = "price_history_show_less_button"
    }
}
