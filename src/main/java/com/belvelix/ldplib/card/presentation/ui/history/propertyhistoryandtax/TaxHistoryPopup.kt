/*
 * Popup opened from a tax history row that shows the land and improvement parts of the assessment.
 * bindData looks up two TextViews in contentView and fills each from model.assessment, using a
 * long dash when an amount is missing or zero. onShown and onDismissed send paired analytics
 * events. Both events use the same site section, derived from propertyStatus, and the same tax
 * position; only the action and click action differ.
 */
package com.belvelix.ldplib.card.presentation.ui.history.propertyhistoryandtax

import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.presentation.ui.history.AbstractHistoryPopup
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class TaxHistoryPopup(
    anchor: View,
    model: TaxHistoryDataModel,
    propertyStatus: PropertyStatus?
) :
    AbstractHistoryPopup<TaxHistoryDataModel>(anchor, model, propertyStatus) {

    override fun getLayoutResId(): Int = R.layout.q1

    /**
     * Recorded as a collapse with the close-info click action, the counterpart of the expand event
     * sent from onShown.
     */
    override fun onDismissed() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_TAX_INFO_COLLAPSED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPosition(ClickPosition.PROPERTY_HISTORY_TAX.value)
            .setClickAction(ClickAction.CLOSE_INFO.value)
            .send()
    }

    override fun onShown() {
        AnalyticEventBuilder()
            .setAction(Action.PROPERTY_HISTORY_TAX_INFO_EXPANDED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPosition(ClickPosition.PROPERTY_HISTORY_TAX.value)
            .setClickAction(ClickAction.INFO.value)
            .send()
    }

    override fun bindData(model: TaxHistoryDataModel) {
        val landContentView = contentView.findViewById<TextView>(R.id.F9)
        val assessmentAmount = model.assessment.land
        // Null and 0 both show the long dash, so a land value of 0 cannot be told apart from a
        // missing one. For example, 0L gives the dash, and 85000L gives the formatted 85000.
        val assessmentStr = if (assessmentAmount == null || assessmentAmount == 0L) {
            contentView.context.resources.getString(com.obdato.android.lib.R.string.single_long_dash)
        } else {
            ListingFormatters.formatPrice(assessmentAmount)
        }
        landContentView.text = assessmentStr

        val improveContentView = contentView.findViewById<TextView>(R.id.E9)
        val improvementAmount = model.assessment.improvements
        // This is checked separately from the land amount, so one line can show a dash while the
        // other shows a price.
        val improvementStr = if (improvementAmount == null || improvementAmount == 0L) {
            contentView.context.resources.getString(com.obdato.android.lib.R.string.single_long_dash)
        } else {
            ListingFormatters.formatPrice(improvementAmount)
        }
        improveContentView.text = improvementStr
    }
}
