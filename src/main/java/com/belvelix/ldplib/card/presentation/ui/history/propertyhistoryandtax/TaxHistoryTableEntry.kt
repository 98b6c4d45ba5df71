/*
 * One row of the tax history table, showing the year, tax amount, change in tax and total
 * assessment. difference and index are read during bindDataToViews, so they must hold their values
 * before binding runs. View references are nullable and are accessed with safe calls, so a view
 * missing from the layout is skipped.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.content.Context
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryTableEntry
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import kotlin.math.abs

internal class TaxHistoryTableEntry(context: Context) :
    AbstractHistoryTableEntry<TaxHistoryDataModel>(context) {

    private var yearView: TextView? = null
    private var taxesView: TextView? = null
    private var differenceView: TextView? = null
    private var assessmentView: TextView? = null
    internal var index: Int? = null
    internal var difference: Long? = null

    override fun initializeViews() {
        yearView = findViewById(R.id.K9)
        taxesView = findViewById(R.id.I9)
        differenceView = findViewById(R.id.J9)
        assessmentView = findViewById(R.id.X9)
        // infoButtonIcon is inherited, not declared here; this assigns it from the row layout.
        infoButtonIcon = findViewById(R.id.Y9)
    }

    override fun bindDataToViews() {
        visibility = VISIBLE
        yearView?.text = model.year
        val taxesStr: String
        var differenceStr = ""
        // The change is shown only when tax is positive. A null or zero difference leaves an empty
        // string, which clears any earlier text. For example, tax 3200 with difference -150
        // formats P4 with 150.
        if (model.tax > 0) {
            taxesStr = ListingFormatters.formatPrice(model.tax)
            difference?.let {
                if (it > 0L) {
                    differenceStr = resources.getString(
                        R.string.O4, ListingFormatters.formatPrice(it)
                    )
                } else if (it < 0L) {
                    differenceStr = resources.getString(
                        R.string.P4, ListingFormatters.formatPrice(abs(it))
                    )
                }
            }
        } else {
            taxesStr = resources.getString(com.obdato.android.lib.R.string.single_long_dash)
        }
        taxesView?.text = taxesStr
        differenceView?.text = differenceStr

        val assessmentPrice = model.assessment.total
        // Zero and negative totals both show the long dash, as does a missing total.
        val assessmentStr = if (assessmentPrice == null || assessmentPrice <= 0) {
            resources.getString(com.obdato.android.lib.R.string.single_long_dash)
        } else {
            ListingFormatters.formatPrice(assessmentPrice)
        }
        assessmentView?.text = assessmentStr
        // Content descriptions are set only when index is non-null, and differenceView never gets
        // one.
        index?.let {
            yearView?.contentDescription = "tax_history_year_text_$index"
            taxesView?.contentDescription = "tax_history_taxes_text_$index"
            assessmentView?.contentDescription = "tax_history_assessment_text_$index"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.p1
    }
}
