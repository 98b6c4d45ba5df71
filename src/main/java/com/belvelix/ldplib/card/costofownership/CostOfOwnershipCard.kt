/*
 * Shows the listing's estimated monthly cost of ownership with its breakdown, or hides the whole
 * card. bindDataToViews fills the three text views from the model's mortgage estimate. It falls
 * back to bindNullDataToViews when the card does not apply or has no monthly cost, and formats
 * each amount through money.
 */
package com.belvelix.ldplib.card.costofownership

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.CostOfOwnershipCardModel
import java.math.BigDecimal

/**
 * The estimated monthly cost of owning the listing and its parts, with a link to current rates
 * that goes through the model's card actions.
 */
class CostOfOwnershipCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<CostOfOwnershipCardModel>(context, attrs) {

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var monthlyPaymentView: TextView
    private lateinit var breakdownView: TextView
    private lateinit var ratesLinkView: TextView

    override fun getKeyName(): String = "cost_of_ownership_card_key"

    override fun getLayoutId(): Int = R.layout.cost_of_ownership_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): CostOfOwnershipCardModel? = null

    override fun initializeViews() {
        monthlyPaymentView = findViewById(R.id.cost_of_ownership_monthly_payment)
        breakdownView = findViewById(R.id.cost_of_ownership_breakdown)
        ratesLinkView = findViewById(R.id.cost_of_ownership_rates_link)
    }

    override fun bindDataToViews() {
        val model = getModel()
        // Either flag being false hides the card instead of showing amounts.
        if (!model.isApplicable || !model.isMonthlyCostAvailable) {
            bindNullDataToViews()
            return
        }
        // Made visible again because an earlier bind without data may have hidden the card.
        visibility = View.VISIBLE
        val estimate = model.mortgage.estimate
        monthlyPaymentView.text = context.getString(
            R.string.cost_of_ownership_monthly_payment, money(estimate.monthlyPayment)
        )
        // The five amounts fill the breakdown string in this order: principal and interest,
        // property taxes, home insurance, HOA fees, mortgage insurance.
        breakdownView.text = context.getString(
            R.string.cost_of_ownership_breakdown,
            money(estimate.principalInterest),
            money(estimate.monthlyPropertyTaxes),
            money(estimate.monthlyHomeInsurance),
            money(estimate.hoaFees),
            money(estimate.monthlyMortgageInsurance)
        )
        val ratesUrl = model.mortgage.ratesUrl
        ratesLinkView.visibility = if (ratesUrl.isNullOrBlank()) View.GONE else View.VISIBLE
        ratesLinkView.setOnClickListener {
            // The URL is checked again on tap; with no card actions set, the tap does nothing.
            if (!ratesUrl.isNullOrBlank()) {
                model.costOfOwnershipCardActions?.openUrlInApp(context, ratesUrl, model.propertyStatus)
            }
        }
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    /**
     * formatPrice takes a Double, so each BigDecimal amount is converted first.
     */
    private fun money(value: BigDecimal): String = ListingFormatters.formatPrice(value.toDouble())
}
