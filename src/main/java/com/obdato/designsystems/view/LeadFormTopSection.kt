/*
 * A ConstraintLayout that inflates its own layout and shows an image loaded from a URL next to
 * price and address text. The init block inflates the layout into this view before the three
 * lookups, so findViewById can find the children. Callers then fill each part through the two
 * setters and loadImage, in any order.
 */
package com.obdato.designsystems.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.designsystems.R

class LeadFormTopSection(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val imageView: ImageView
    private val priceText: TextView
    private val addressText: TextView

    init {
        View.inflate(getContext(), R.layout.g, this)

        imageView = findViewById(R.id.lead_form_top_section_image)
        priceText = findViewById(R.id.lead_form_top_section_price_text)
        addressText = findViewById(R.id.lead_form_top_section_address_text)
    }

    fun loadImage(url: String): ImageView {
        // Clipping to the outline keeps the loaded image inside the view's outline shape.
        imageView.clipToOutline = true
        // If loading fails, R.drawable.f is shown instead, and the image view is returned so the
        // caller can adjust it further.
        RxImageLoader.load(url)
            .setErrorDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.f))
            .with(imageView.context)
            .into(imageView)
        return imageView
    }

    fun setAddressText(addressText: String) {
        this.addressText.text = addressText
    }

    fun setPriceText(priceText: String) {
        this.priceText.text = priceText
    }
}
