/*
 * Shows a listing's price, address and a combined beds and baths line, formatted by
 * ListingFormatters. Taps on the more-details view are forwarded to the listener passed to
 * setCallbackListener. The views are looked up in initializeViews during base construction, and
 * every bind makes the card visible; only bindNullDataToViews hides it.
 */
package com.belvelix.ldplib.card.topsection

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belvelix.androidlib.util.ListingFormatters
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.TopSectionCardModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Top of the listing detail: price, address, and beds and baths, with a link to the listing's key
 * facts.
 */
@AndroidEntryPoint
class TopSectionCard(
    context: Context,
    attrs: AttributeSet?
) : Hilt_TopSectionCard<TopSectionCardModel>(context, attrs) {

    // Set from initializeViews, which the base class calls during construction.
    private lateinit var priceView: TextView
    private lateinit var addressView: TextView
    private lateinit var bedsBathsView: TextView
    /**
     * Read when the tap happens, not when initializeViews attaches the click listener, so a
     * listener set later still receives taps; with none set, taps do nothing.
     */
    private var callbackListener: LdpContract.ViewChildren? = null

    override fun getKeyName(): String = "top_section_card_key"

    override fun getLayoutId(): Int = R.layout.top_section_card

    override fun isExpandable(): Boolean = false

    override fun getMockObject(): TopSectionCardModel? = null

    override fun initializeViews() {
        priceView = findViewById(R.id.top_section_price)
        addressView = findViewById(R.id.top_section_address)
        bedsBathsView = findViewById(R.id.top_section_beds_baths)
        findViewById<View>(R.id.top_section_more_details).setOnClickListener {
            callbackListener?.onViewMoreClicked()
        }
    }

    fun setCallbackListener(listener: LdpContract.ViewChildren?) {
        callbackListener = listener
    }

    override fun bindDataToViews() {
        val model = getModel()
        // Unlike cards that check their model first, any bound model shows the card.
        visibility = View.VISIBLE
        priceView.text = ListingFormatters.formatPrice(model.price)
        addressView.text = model.addressLine
        // The bed and bath parts are each abbreviated first, then joined into one line.
        bedsBathsView.text = ListingFormatters.formatBedBaths(
            ListingFormatters.formatAbbrBed(context, model.beds),
            ListingFormatters.formatAbbrBath(context, model.baths.toDoubleOrNull())
        )
    }

    override fun bindNullDataToViews() {
        visibility = View.GONE
    }
}
