/*
 * Shows a property's tax history as a collapsible table on top of AbstractHistoryTableView. The
 * overrides supply rows sorted newest year first, build each row with its tax change against the
 * previous row, and give a row an info button that opens TaxHistoryPopup. The table starts limited
 * to three rows and showAllEntries lifts that limit. Expanding and collapsing each send an
 * analytics event tagged with the model's property status.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryTableView
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class TaxHistoryTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AbstractHistoryTableView<TaxHistoryDataModel>(context, attrs) {
    init {
        initialize()
    }

    // The collapsed table shows three entries.
    private fun initialize() {
        setTableEntryLimit(3)
    }

    /**
     * A null building or land assessment counts as zero, and both must be nonzero; building 120000
     * with land null gives false, so that row's info button is hidden.
     */
    private fun hasValidTaxValues(history: TaxHistoryDataModel): Boolean =
        (history.assessment.building?.toLong() ?: 0L) != 0L && (history.assessment.land?.toLong() ?: 0L) != 0L

    fun showAllEntries() {
        // Int.MAX_VALUE works as no limit, so every sorted entry can be shown.
        setTableEntryLimit(Int.MAX_VALUE)
    }

    override fun createEntryView(
        history: TaxHistoryDataModel,
        counter: Int,
        previous: TaxHistoryDataModel?,
        previousOrdinal: Int?
    ): View {
        // The row's view id is the counter passed in; difference is this row's tax minus the
        // previous row's, so 5200 against a previous 5000 gives 200, and a row with no previous
        // gives 0.
        return TaxHistoryTableEntry(context).apply {
            id = counter
            index = previousOrdinal
            difference = previous?.let { history.tax - it.tax } ?: 0L
            model = history
        }
    }

    override val sortedEntryData: List<TaxHistoryDataModel>
        get() = model?.taxHistory?.sortedWith(::compareHistoryDescending) ?: listOf()

    override fun bindEntry(entryView: View, model: TaxHistoryDataModel) {
        val propertyStatus = getModel()?.propertyStatus
        (entryView as TaxHistoryTableEntry).run {
            // Rows that fail the assessment check get no listener, and their info button is
            // removed from the layout.
            if (hasValidTaxValues(model)) {
                infoButtonIcon.setOnClickListener { showTaxHistoryPopup(model, propertyStatus, it) }
            } else {
                infoButtonIcon.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.r1
    }

    override fun initializeViews() {
        super.initializeViews()
        showMoreButton.contentDescription = "tax_history_show_more_button"
        showLessButton.contentDescription = "tax_history_show_less_button"
    }

    override fun bindDataToViews() {
        super.bindDataToViews()

        // When every entry already fits, such as 3 entries with the limit at 3, views f7 and e7
        // are hidden.
        if (sortedEntryData.size <= getTableEntryLimit()) {
            findViewById<View>(R.id.f7).visibility = GONE
            findViewById<View>(R.id.e7).visibility = GONE
        }
    }

    override fun onExpanded() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_TAX_EXPANDED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getModel()?.propertyStatus))
            .setPosition(ClickPosition.TAX_HISTORY.value)
            .setClickAction(ClickAction.SEE_MORE.value)
            .send()
    }

    override fun onCollapsed() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_TAX_COLLAPSED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(getModel()?.propertyStatus))
            .setPosition(ClickPosition.TAX_HISTORY.value)
            .setClickAction(ClickAction.COLLAPSE_SEE_MORE.value)
            .send()
    }

    private fun showTaxHistoryPopup(model: TaxHistoryDataModel, propertyStatus: PropertyStatus?, parentView: View?) {
        // The click listener always passes the clicked view, so the non-null assertion holds on
        // that path.
        TaxHistoryPopup(parentView!!, model, propertyStatus)
    }

    private fun compareHistoryDescending(model: TaxHistoryDataModel, otherModel: TaxHistoryDataModel): Int {
        // Negating the ascending comparison puts later years first: 2023 against 2021 compares
        // positive, the sign flips to negative, and 2023 sorts ahead.
        return model.year.compareTo(otherModel.year) * -1
    }
}
