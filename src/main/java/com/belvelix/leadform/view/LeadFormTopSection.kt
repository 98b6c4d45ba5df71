/*
 * Custom ConstraintLayout header for the lead form that shows an image, a price line and an
 * address line. Each constructor inflates R.layout.lead_form_top_section into this view and looks
 * up the three child views once, so the setters only write to cached references. The image loads
 * asynchronously from a URL and shows a fallback drawable if loading fails. Price and address are
 * plain text setters, which callers may call in any order after the view is created.
 */
package com.belvelix.leadform.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvelix.leadform.R
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

class LeadFormTopSection : ConstraintLayout {

    private val topSectionImage: ImageView
    private val topSectionPriceText: TextView
    private val topSectionAddressText: TextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.lead_form_top_section, this)

        topSectionImage = findViewById(R.id.lead_form_top_section_image)
        topSectionPriceText = findViewById(R.id.lead_form_top_section_price_text)
        topSectionAddressText = findViewById(R.id.lead_form_top_section_address_text)
    }

    /**
     * Used when the view is inflated from XML; it repeats the same inflate and lookups because
     * each constructor must assign the three vals itself.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.lead_form_top_section, this)

        topSectionImage = findViewById(R.id.lead_form_top_section_image)
        topSectionPriceText = findViewById(R.id.lead_form_top_section_price_text)
        topSectionAddressText = findViewById(R.id.lead_form_top_section_address_text)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.lead_form_top_section, this)

        topSectionImage = findViewById(R.id.lead_form_top_section_image)
        topSectionPriceText = findViewById(R.id.lead_form_top_section_price_text)
        topSectionAddressText = findViewById(R.id.lead_form_top_section_address_text)
    }

    fun setImageUrl(url: String): ImageView {
        topSectionImage.apply {
            // Drawing is limited to the view's outline shape, so the loaded picture follows that
            // shape.
            clipToOutline = true

            // If the load fails, the no_cover_image drawable is shown instead.
            RxImageLoader
                    .load(url)
                    .setErrorDrawable(ContextCompat.getDrawable(context, R.drawable.no_cover_image))
                    .with(context)
                    .into(this)
        }
        // Returns the same ImageView so the caller can keep working with it after the load starts.
        return topSectionImage
    }

    fun setPriceText(priceText: String) {
        topSectionPriceText.text = priceText
    }

    fun setAddressText(addressText: String) {
        topSectionAddressText.text = addressText
    }
}
