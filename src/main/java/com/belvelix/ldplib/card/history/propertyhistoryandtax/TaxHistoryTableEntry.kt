/*
 * Renders one year of tax history: the year, the tax amount, the change from the compared item and
 * the total assessment. The table view sets index and difference before the model. It also reads
 * infoButtonIcon, which initializeViews assigns here, to wire up or hide the info button. The view
 * references are nullable, so binding skips any view the layout lacks.
 */
package com.belvelix.ldplib.card.history.propertyhistoryandtax

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryTableEntry
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import kotlin.math.abs

class TaxHistoryTableEntry(context: Context) : AbstractHistoryTableEntry<TaxHistoryDataModel>(context) {

    private var yearView: TextView? = null
    private var taxView: TextView? = null
    private var differenceView: TextView? = null
    private var assessmentView: TextView? = null
    internal var index: Int? = null
    /**
     * This is the tax change against the item the table passed as nextItem. A positive value shows
     * as an increase, a negative value as a decrease, and zero or null shows no text.
     */
    internal var difference: Long? = null

    override fun getLayoutId(): Int {
        return R.layout.tax_history_table_entry
    }

    override fun initializeViews() {
        yearView = findViewById(R.id.tax_history_year)
        taxView = findViewById(R.id.tax_history_taxes)
        differenceView = findViewById(R.id.tax_history_difference)
        assessmentView = findViewById(R.id.tax_history_assessment)
        infoButtonIcon = findViewById<ImageView>(R.id.tax_history_info_button)
    }

    override fun bindDataToViews() {
        visibility = View.VISIBLE
        yearView?.text = model.year
        val taxValue = model.tax
        val taxes: String
        var difference = ""
        // A non-positive tax shows the dash and suppresses the difference even when one is set.
        // For example, a tax of 5200 with a difference of -300 formats 300 into
        // tax_history_decrease.
        if (taxValue > 0) {
            taxes = ListingFormatters.formatPrice(model.tax)
            this.difference?.let {
                if (it > 0) {
                    difference = resources.getString(R.string.tax_history_increase, ListingFormatters.formatPrice(it))
                } else if (it < 0) {
                    difference = resources.getString(R.string.tax_history_decrease, ListingFormatters.formatPrice(abs(it)))
                }
            }
        } else {
            taxes = resources.getString(com.obdato.android.lib.R.string.single_long_dash)
        }

        taxView?.text = taxes
        differenceView?.text = difference
        assessmentView?.let {
            // A null or non-positive total assessment falls back to the single long dash.
            val assessments = model.assessment.total?.let { assessments: Long ->
                if (assessments > 0) {
                    ListingFormatters.formatPrice(assessments)
                } else {
                    null
                }
            } ?: resources.getString(com.obdato.android.lib.R.string.single_long_dash)

            it.text = assessments
        }
        // Content descriptions are set only when index is non-null, and the difference view never
        // gets one.
        index?.let {
            yearView?.contentDescription = "tax_history_year_text_$it"
            taxView?.contentDescription = "tax_history_taxes_text_$it"
            assessmentView?.contentDescription = "tax_history_assessment_text_$it"
        }
    }
}
