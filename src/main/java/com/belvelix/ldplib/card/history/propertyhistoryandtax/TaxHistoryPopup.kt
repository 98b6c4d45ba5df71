/*
 * Popup that lists the land and building parts of one year's tax assessment. It is built from an
 * anchor view, a tax history model and an optional property status, all handed to the base popup
 * class. bindData fills the two text views. onShown and onPopupDismissed send expanded and
 * collapsed analytics events tagged with the status that getPropertyStatusForTracking returns.
 */
package com.belvelix.ldplib.card.history.propertyhistoryandtax

import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.history.AbstractHistoryPopup
import com.belvelix.ldplib.data.model.TaxHistoryDataModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class TaxHistoryPopup(
    anchor: View,
    model: TaxHistoryDataModel,
    propertyStatus: PropertyStatus?
) : AbstractHistoryPopup<TaxHistoryDataModel>(anchor, model, propertyStatus) {

    override fun getLayoutResId(): Int {
        return R.layout.tax_history_popup
    }

    override fun onPopupDismissed() {
        // propertyStatus may be null, and it is passed to getPropertyStatusForTracking as it is.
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
        // Each value is formatted only when it is non-null and non-zero. Null and 0 both fall back
        // to the single long dash, so a zero assessment reads as missing rather than as a
        // formatted zero.
        contentView.findViewById<TextView>(R.id.tax_popup_land).text =
            model.assessment.land?.takeUnless { it == 0L }?.let { ListingFormatters.formatPrice(it) }
                ?: contentView.context.resources.getString(com.obdato.android.lib.R.string.single_long_dash)

        contentView.findViewById<TextView>(R.id.tax_popup_building).text =
            model.assessment.building?.takeUnless { it == 0L }?.let { ListingFormatters.formatPrice(it) }
                ?: contentView.context.resources.getString(com.obdato.android.lib.R.string.single_long_dash)
    }
}
