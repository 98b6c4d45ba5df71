/*
 * Header section for a lead form that inflates its layout once, keeps its image, price and address
 * views, and exposes setters for the two texts and a loader for the image.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.designsystems.R

class LeadFormTopSection(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val imageView: ImageView
    private val priceTextView: TextView
    private val addressTextView: TextView

    init {
        inflate(context, R.layout.f, this)
        imageView = findViewById(R.id.n)
        priceTextView = findViewById(R.id.o)
        addressTextView = findViewById(R.id.m)
    }

    /**
     * The image is clipped to the view's outline before loading and shows a placeholder drawable
     * until the image loader fills it; the same ImageView is returned so the caller can keep
     * working with it.
     */
    fun loadImage(url: String): ImageView {
        imageView.clipToOutline = true
        RxImageLoader.load(url)
            .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.k))
            .withContext(imageView.context)
            .into(imageView)
        return imageView
    }

    fun setAddressText(addressText: String) {
        addressTextView.text = addressText
    }

    fun setPriceText(priceText: String) {
        priceTextView.text = priceText
    }
}
