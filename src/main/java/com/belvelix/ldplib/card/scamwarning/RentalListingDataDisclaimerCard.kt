/*
 * Shows a fixed rental data disclaimer followed by a learn-more link. The text is built once in
 * initializeViews, and binding a model changes nothing on screen. A tap goes through
 * dispatchLearnMore to the IScamWarningCardListener given to setActionListener, with the property
 * index of the model bound at that moment. The card never expands.
 */
package com.belvelix.ldplib.card.scamwarning

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalListingDataDisclaimerCardModel
import com.obdato.designsystems.ui.utils.linkifySubstring

class RentalListingDataDisclaimerCard @JvmOverloads constructor(
    context: Context?,
    attributeSet: AttributeSet?
) : AbstractModelCardView<RentalListingDataDisclaimerCardModel>(context, attributeSet) {

    /**
     * Null until setActionListener is called; until then, link taps are dropped.
     */
    private var listener: IScamWarningCardListener? = null

    override fun initializeViews() {
        val colorPrimary = ContextCompat.getColor(context, R.color.primary_accent)
        val learnMoreText = resources.getString(R.string.learn_more)
        val disclaimerString = resources.getString(R.string.rental_listing_data_disclaimer)
        // The disclaimer and link text are joined with one space, and linkifySubstring later finds
        // the link by its own text inside this combined string.
        val rentalDisclaimer = SpannableString("$disclaimerString $learnMoreText")
        val med = ResourcesCompat.getFont(context, R.font.realtor_regular)

        rentalDisclaimer.linkifySubstring(
            learnMoreText,
            med,
            colorPrimary
        ) { view -> dispatchLearnMore(view) }

        // If the layout has no text_view, the ?. skips the setup without error, and no text is
        // shown.
        findViewById<TextView>(R.id.text_view)?.apply {
            text = rentalDisclaimer
            // LinkMovementMethod is what lets clickable spans in a TextView react to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun bindDataToViews() {
        // no-op
    }

    override fun bindNullDataToViews() {
        // no-op
    }

    override fun getKeyName(): String? = null

    override fun getLayoutId(): Int {
        return R.layout.card_layout_rental_listing_data
    }

    override fun getMockObject(): RentalListingDataDisclaimerCardModel? = null

    fun setActionListener(scamWarningListener: IScamWarningCardListener) {
        listener = scamWarningListener
    }

    /**
     * Reads the model at tap time, so a model bound after initializeViews is still used; with no
     * model the index sent is null.
     */
    private fun dispatchLearnMore(ignored: View) {
        listener?.onLearnMore(this.model?.propertyIndex)
    }

    override fun isExpandable(): Boolean = false
}
