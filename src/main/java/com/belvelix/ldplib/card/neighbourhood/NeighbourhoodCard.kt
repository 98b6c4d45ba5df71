/*
 * Shows the listing's neighbourhood: its name and city, median listing price, median price per
 * square foot and median days on market, plus a flood risk section. Callers use bind, which stores
 * the PropertyIndex and fills the flood section before setModel hands the neighbourhood model to
 * the base class for binding. bindDataToViews fills the figures, and bindNullDataToViews hides the
 * card. The flood "learn more" tap walks up the context wrappers to the hosting activity and, if
 * that activity is an LdpContract.Container, passes it the stored index.
 */
package com.belvelix.ldplib.card.neighbourhood

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.EnvironmentRiskModel
import com.belvelix.ldplib.model.NeighborhoodCardModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * The listing's neighbourhood: its median listing price, price per square foot and days on
 * market, and the listing's flood risk, whose "learn more" opens the flood risk details.
 */
class NeighbourhoodCard(
    context: Context,
    attrs: AttributeSet?
) : AbstractModelCardView<NeighborhoodCardModel>(context, attrs) {

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var nameView: TextView
    private lateinit var listPriceView: TextView
    private lateinit var pricePerSqftView: TextView
    private lateinit var daysOnMarketView: TextView
    private lateinit var floodSection: View
    private lateinit var floodScoreView: TextView
    private lateinit var floodDescriptionView: TextView

    /**
     * Stored by bind for the learn-more tap; it stays null until bind runs, and the tap does
     * nothing while it is null.
     */
    private var propertyIndex: PropertyIndex? = null

    override fun getKeyName(): String = "neighbourhood_card_key"

    override fun getLayoutId(): Int = R.layout.neighbourhood_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): NeighborhoodCardModel? = null

    override fun initializeViews() {
        nameView = findViewById(R.id.neighbourhood_name)
        listPriceView = findViewById(R.id.neighbourhood_median_listing_price)
        pricePerSqftView = findViewById(R.id.neighbourhood_median_price_per_sqft)
        daysOnMarketView = findViewById(R.id.neighbourhood_median_days_on_market)
        floodSection = findViewById(R.id.neighbourhood_flood_section)
        floodScoreView = findViewById(R.id.neighbourhood_flood_score)
        floodDescriptionView = findViewById(R.id.neighbourhood_flood_description)
        findViewById<View>(R.id.neighbourhood_flood_learn_more).setOnClickListener {
            // Without an index there is nothing to open, so the tap is ignored.
            val index = propertyIndex ?: return@setOnClickListener
            (findActivity(context) as? LdpContract.Container)?.onFloodCardLearnMoreClick(index)
        }
    }

    /** Binds the neighbourhood's figures and, where the listing has one, its flood risk. */
    fun bind(model: NeighborhoodCardModel, floodRiskModel: EnvironmentRiskModel?, propertyIndex: PropertyIndex?) {
        this.propertyIndex = propertyIndex
        // The section needs both a risk model to show and an index for its learn-more tap.
        floodSection.visibility = if (floodRiskModel != null && propertyIndex != null) View.VISIBLE else View.GONE
        // When there is no risk model, texts from an earlier bind remain, but the section is
        // hidden.
        if (floodRiskModel != null) {
            floodScoreView.text = context.getString(
                R.string.neighbourhood_flood_score, floodRiskModel.riskFactorTitle, floodRiskModel.riskFactorScore)
            floodDescriptionView.text = floodRiskModel.riskFactorDescription
        }
        // Called last, so the flood fields and the index are in place before the model is bound.
        setModel(model)
    }

    override fun bindDataToViews() {
        val model = getModel()
        visibility = View.VISIBLE
        // A null name or city is dropped; for example, name "Midtown" with a null city gives
        // "Midtown", and both null gives an empty text.
        nameView.text = listOfNotNull(model.neighborhoodName, model.city).joinToString(", ")
        listPriceView.text = context.getString(
            R.string.neighbourhood_median_listing_price, ListingFormatters.formatPrice(model.medianListingPrice))
        pricePerSqftView.text = context.getString(
            R.string.neighbourhood_median_price_per_sqft, ListingFormatters.formatPrice(model.medianPricePerSqft))
        // The median days on market fills the string resource's placeholder.
        daysOnMarketView.text = context.getString(R.string.neighbourhood_median_days_on_market, model.medianDaysOnMarket)
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    /**
     * The card's context may be a ContextWrapper around the activity. The recursion unwraps
     * baseContext until it finds an Activity, or returns null when the chain ends in a context
     * that is neither.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
