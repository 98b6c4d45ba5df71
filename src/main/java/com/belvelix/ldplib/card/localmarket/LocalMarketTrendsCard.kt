/*
 * Shows the market trends of the listing's area: the median listing price placed into a string
 * resource, and the trend summary. The base class calls initializeViews to look up both views. It
 * then calls bindDataToViews when there is a model, or bindNullDataToViews, which hides the whole
 * card.
 */
package com.belvelix.ldplib.card.localmarket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.R
import com.obdato.foryou.domain.model.MarketTrends

/**
 * Market trends of the listing's area: the median listing price and the trend summary.
 */
class LocalMarketTrendsCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<MarketTrends>(context, attrs) {

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var medianPriceView: TextView
    private lateinit var summaryView: TextView

    override fun getKeyName(): String = "local_market_trends_card_key"

    override fun getLayoutId(): Int = R.layout.local_market_trends_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): MarketTrends? = null

    override fun initializeViews() {
        medianPriceView = findViewById(R.id.local_market_median_price)
        summaryView = findViewById(R.id.local_market_summary)
    }

    override fun bindDataToViews() {
        val model = getModel()
        visibility = View.VISIBLE
        // ListingFormatters formats the price, and the result fills the string resource's
        // placeholder.
        medianPriceView.text = context.getString(
            R.string.local_market_median_price,
            ListingFormatters.formatPrice(model.homeMedianListingPrice)
        )
        summaryView.text = model.summary
        // An empty or whitespace-only summary hides the line instead of leaving an empty gap.
        summaryView.visibility = if (model.summary.isBlank()) View.GONE else View.VISIBLE
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }
}
