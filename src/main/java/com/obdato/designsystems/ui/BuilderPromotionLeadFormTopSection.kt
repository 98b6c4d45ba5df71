package com.obdato.designsystems.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belvelix.rximageloader.presentation.ui.RxImageLoader
import com.obdato.designsystems.R

/**
 * Top of the lead form for a listing with a builder promotion: the hero image, the promotion tag
 * and description, and the community's phone number when it may be shown.
 */
class BuilderPromotionLeadFormTopSection(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val heroImageView: ImageView
    private val tagTextView: TextView
    private val descriptionTextView: TextView
    private val phoneNumberTextView: TextView

    init {
        inflate(context, R.layout.builder_promotion_lead_form_top_section, this)
        heroImageView = findViewById(R.id.builder_promotion_hero_image)
        tagTextView = findViewById(R.id.builder_promotion_tag)
        descriptionTextView = findViewById(R.id.builder_promotion_description)
        phoneNumberTextView = findViewById(R.id.builder_promotion_phone_number)
    }

    /**
     * A days-of-deal promotion shows its description under the tag, without the hero image.
     */
    fun showDaysOfDealPromotion(description: String?) {
        heroImageView.visibility = View.GONE
        tagTextView.visibility = View.VISIBLE
        descriptionTextView.text = description
    }

    fun showPromotion(description: String?, heroImageUrl: String?) {
        heroImageView.visibility = View.VISIBLE
        heroImageView.clipToOutline = true
        RxImageLoader.load(heroImageUrl)
            .placeholder(ContextCompat.getDrawable(heroImageView.context, R.drawable.k))
            .withContext(heroImageView.context)
            .into(heroImageView)
        tagTextView.visibility = View.VISIBLE
        descriptionTextView.text = description
    }

    /**
     * The number shows only when toll-free numbers are on and there is one; a tap hands it to
     * onPhoneNumberClick.
     */
    fun setupPhoneNumber(phoneNumber: String?, isTfnEnabled: Boolean, onPhoneNumberClick: (String) -> Unit) {
        if (isTfnEnabled && !phoneNumber.isNullOrBlank()) {
            phoneNumberTextView.text = phoneNumber
            phoneNumberTextView.visibility = View.VISIBLE
            phoneNumberTextView.setOnClickListener { onPhoneNumberClick(phoneNumber) }
        } else {
            phoneNumberTextView.visibility = View.GONE
            phoneNumberTextView.setOnClickListener(null)
        }
    }
}
