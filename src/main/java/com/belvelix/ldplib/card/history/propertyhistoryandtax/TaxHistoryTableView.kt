/*
 * Shows a property's yearly tax history as a table of TaxHistoryTableEntry rows, newest year
 * first. The table shows three rows by default, or four after limitToFourEntries. createEntryView
 * gives each row its index and its tax change against nextItem. setupEntryView then attaches a
 * popup to the row's info icon when that year has both land and building assessments. The footer
 * is hidden when every entry fits within the limit, and expanding and collapsing send analytics
 * events.
 */
package com.belvelix.ldplib.card.history.propertyhistoryandtax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryTableView
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class TaxHistoryTableView(
        context: Context,
        attrs: AttributeSet
) : AbstractHistoryTableView<TaxHistoryDataModel>(context, attrs) {

    init {
        tableEntryLimit = 3
    }

    override fun getLayoutId(): Int {
        return R.layout.tax_history_table_view
    }

    /**
     * A null model or null history gives an empty list. Otherwise the year comparison is negated,
     * so larger years sort first.
     */
    override fun getSortedEntryData(): List<TaxHistoryDataModel> {
        return model?.taxHistory?.sortedWith(Comparator { o1, o2 ->
            compareByYearDescending(o1, o2)
        }) ?: ArrayList()
    }

    private fun compareByYearDescending(o1: TaxHistoryDataModel, o2: TaxHistoryDataModel) =
        o1.year.compareTo(o2.year) * -1

    fun limitToFourEntries() {
        tableEntryLimit = 4
    }

    override fun bindDataToViews() {
        super.bindDataToViews()
        // With the default limit of 3, three entries hide the footer and its divider, while four
        // leave both as they are.
        if (sortedEntryData.size <= tableEntryLimit) {
            findViewById<View>(R.id.history_table_footer).visibility = View.GONE
            findViewById<View>(R.id.history_table_footer_divider).visibility = View.GONE
        }
    }

    override fun setupEntryView(entryView: View, model: TaxHistoryDataModel) {
        val propertyStatus = this.model?.propertyStatus
        // The cast holds only for rows made by createEntryView. The popup gets the table model's
        // propertyStatus as it was read at setup time, not at click time.
        val view = entryView as TaxHistoryTableEntry
        val hasTaxHistoryMoreInfo: Boolean = TaxHistoryTableView.hasTaxData(model)
        if (hasTaxHistoryMoreInfo) {
            view.infoButtonIcon.setOnClickListener { view1: View -> showTaxPopup(model, propertyStatus, view1) }
        } else {
            view.infoButtonIcon.visibility = View.GONE
        }
    }

    override fun trackCollapse() {
        AnalyticEventBuilder()
                .setAction(Action.PROPERTY_HISTORY_TAX_COLLAPSED)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.TAX_HISTORY.value)
                .setClickAction(ClickAction.COLLAPSE_SEE_MORE.value)
                .send()
    }

    override fun initializeViews() {
        super.initializeViews()
        showMoreButton.contentDescription = "tax_history_show_more_button"
        showLessButton.contentDescription = "tax_history_show_less_button"

    }

    override fun trackExpand() {
        AnalyticEventBuilder()
                .setAction(Action.PROPERTY_HISTORY_TAX_EXPANDED)
                .setSiteSection(PropertyStatus.getPropertyStatusForTracking(model?.propertyStatus))
                .setPosition(ClickPosition.TAX_HISTORY.value)
                .setClickAction(ClickAction.SEE_MORE.value)
                .send()
    }

    override fun createEntryView(
        history: TaxHistoryDataModel,
        viewId: Int,
        nextItem: TaxHistoryDataModel?,
        index: Int?
    ): View {
        val view = TaxHistoryTableEntry(context)
        view.id = viewId
        view.index = index
        // For example, a tax of 5200 with a nextItem tax of 4900 gives 300. With no nextItem the
        // difference is 0, which the row shows as no change text.
        view.difference = nextItem?.run { history.tax - this.tax } ?: 0L
        view.model = history
        return view
    }

    companion object {
        /**
         * Each elvis return exits hasTaxData with false when building or land is null or 0. So it
         * returns true only when both are present and non-zero.
         */
        private fun hasTaxData(history: TaxHistoryDataModel): Boolean =
            (history.assessment.building?.takeUnless { it == 0L }
                ?: return false) != 0L
                && (history.assessment.land?.takeUnless { it == 0L }
                ?: return false) != 0L

        private fun showTaxPopup(
            model: TaxHistoryDataModel,
            propertyStatus: PropertyStatus?,
            anchor: View
        ) {
            // The popup is constructed with the clicked icon as its anchor, and no reference to it
            // is kept here.
            TaxHistoryPopup(anchor, model, propertyStatus)
        }
    }
}
