/*
 * Backs the cost-of-ownership card's actions. Mortgage requests go unchanged to the listing
 * repository, and results come back through the caller's callback. Each of the two link actions
 * opens the URL and then sends one analytics click event. That event carries the monthly-cost
 * position and a site section derived from the property status.
 */
package com.belvelix.ldplib.card.costofownership

import android.content.Context
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.domain.model.ICostOfOwnershipCardActions
import com.belvelix.ldplib.domain.model.IMortgageCalculationCallBack
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.models.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action

class CostOfOwnershipCardCallback(private val mHestiaListingManager: ListingDetailRepository) :
    ICostOfOwnershipCardActions {

    /**
     * Returns nothing itself; the repository reports the computed payment through callback, so
     * callers must handle the result there.
     */
    override fun calculateMortgage(
        price: Long,
        isVeteranBenefit: Boolean,
        downPayment: Long,
        term: Double,
        inputRate: Double,
        hoa: Double,
        homeInsurance: Double,
        propertyTaxRate: Double,
        callback: IMortgageCalculationCallBack
    ) {
        mHestiaListingManager.calculateMortgage(
            price, isVeteranBenefit, downPayment, term,
            inputRate, hoa, homeInsurance, propertyTaxRate, callback
        )
    }

    /**
     * Opens the link before sending tracking, so the event goes out after navigation has been
     * requested.
     */
    override fun openUrl(context: Context, url: String, propertyStatus: PropertyStatus) {
        WebLink.openWebLink(context, url, null)
        val siteSection = PropertyStatus.getPropertyStatusForTracking(propertyStatus)
        AnalyticEventBuilder()
            .setAction(Action.GET_PREAPPROVED_BUTTON_CLICK)
            .setSiteSection(siteSection)
            .setPosition(ClickPosition.MONTHLY_COST.value)
            .setClickAction(ClickAction.GET_PRE_APPROVED.value)
            .send()
    }

    /**
     * Uses the same WebLink call as openUrl; only the tracked action and click action differ.
     */
    override fun openUrlInApp(context: Context, url: String, propertyStatus: PropertyStatus) {
        WebLink.openWebLink(context, url, null)
        val siteSection = PropertyStatus.getPropertyStatusForTracking(propertyStatus)
        AnalyticEventBuilder()
            .setAction(Action.CHECK_RATES_BUTTON_CLICK)
            .setSiteSection(siteSection)
            .setPosition(ClickPosition.MONTHLY_COST.value)
            .setClickAction(ClickAction.CHECK_RATES.value)
            .send()
    }
}
