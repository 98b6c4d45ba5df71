/*
 * Shows a rental disclaimer with a short and a long text that swap when the reader taps the labels
 * "More" or "Less". The layout is inflated into this view, and setLeadValueAndActionClickListener
 * fills both texts with the given value and sets up the tappable labels. Taps on "Terms of Use"
 * and "Privacy Policy" in the long text go to an optional OnActionListener. That method must be
 * called before either text shows content or reacts to taps.
 */
package com.belvelix.leadform.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.belvelix.leadform.R
import com.belvelix.leadform.databinding.RentalDisclaimerBinding
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.makeClickable
import com.belvelix.realtor_core.extensions.show

class RentalDisclaimer : ConstraintLayout {
    /**
     * Inflating with this view as the parent attaches the layout's children here, and the binding
     * wraps them; the context is already set because property initializers run after the
     * superclass constructor.
     */
    private val binding =
        RentalDisclaimerBinding.bind(LayoutInflater.from(context).inflate(R.layout.rental_disclaimer, this))

    private val textPrimaryColor = Color.parseColor(PRIMARY_TEXT_COLOR)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each call replaces both texts and sets up every tappable label again. With a null listener,
     * the Terms and Privacy labels still get click actions, but those actions do nothing.
     */
    fun setLeadValueAndActionClickListener(dynamicLeadValue: String, onActionListener: OnActionListener? = null) =
        this.binding.run {
            val contracted = context.getString(R.string.jepsen_disclaimer_contracted, dynamicLeadValue)
            val expanded = context.getString(R.string.jepsen_disclaimer_expanded, dynamicLeadValue)

            disclaimerContracted.text = contracted
            disclaimerExpanded.text = expanded

            // "More" hides the short text and shows the long one; "Less" below does the reverse,
            // so only one text is visible after either tap.
            xMakeTextClickableSpanSemiBoldPrimaryColor(disclaimerContracted, MORE) {
                disclaimerContracted.hide()
                disclaimerExpanded.show()
            }
            xMakeTextClickableSpanSemiBoldPrimaryColor(disclaimerExpanded, LESS) {
                disclaimerContracted.show()
                disclaimerExpanded.hide()
            }
            // Terms of Use and Privacy Policy are made tappable only in the long text.
            xMakeTextClickableSpanSemiBoldPrimaryColor(disclaimerExpanded, TERMS_OF_USE) {
                onActionListener?.onTermsOfUseClicked()
            }
            xMakeTextClickableSpanSemiBoldPrimaryColor(disclaimerExpanded, PRIVACY_POLICY) {
                onActionListener?.onPrivacyPolicyClicked()
            }
        }

    private fun xMakeTextClickableSpanSemiBoldPrimaryColor(
        textView: TextView,
        str: String,
        action: (() -> Unit)? = null
    ) {
        // The semi-bold font is looked up on every call, once for each label.
        val typeface = ResourcesCompat.getFont(textView.context, R.font.galano_grotesque_semi_bold)
        textView.makeClickable(
            str = str,
            textColor = textPrimaryColor,
            typeface = typeface,
            action = action
        )
    }

    interface OnActionListener {
        fun onTermsOfUseClicked()
        fun onPrivacyPolicyClicked()
    }

    /**
     * These labels are passed as the text to make tappable, so they must match the wording in the
     * formatted disclaimer strings.
     */
    private companion object {
        private const val MORE = "More"
        private const val LESS = "Less"
        private const val PRIMARY_TEXT_COLOR = "#FF2B2B2B"
        private const val TERMS_OF_USE = "Terms of Use"
        private const val PRIVACY_POLICY = "Privacy Policy"
    }
}
