/*
 * Inflates an attribution label layout into a ConstraintLayout and, when XML attributes are
 * supplied, styles its children from them. The init block inflates first, so the findViewById
 * lookups in setStyle find the children. setStyle reads a text appearance, a text color and a
 * verification-icon flag from the styled attributes.
 */
package com.obdato.designsystems.ui.attribution

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obdato.designsystems.R
import com.obdato.designsystems.ui.utils.handleStyledAttributes

class SrpAttributionLabel(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.srp_attribution_label, this)
        // With null attrs the layout is still inflated, but no styling is applied.
        attrs?.apply {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.SrpAttributionLabel)

            // The styling lambda is handed to handleStyledAttributes together with the array's
            // class name.
            attributes.handleStyledAttributes({ setStyle(attributes) }, attributes::class.simpleName)
        }
    }

    private fun setStyle(attributes: TypedArray) {
        // Falls back to SrpAttributionLabelText when the attribute is unset, and the same
        // appearance is applied to both text views.
        val textAppearance = attributes.getResourceId(
            R.styleable.SrpAttributionLabel_labelTextAppearance,
            R.style.SrpAttributionLabelText
        )
        val srpAttributionLabel = findViewById<TextView>(R.id.attribution_label).apply {
            setTextAppearance(this@SrpAttributionLabel.context, textAppearance)
        }
        findViewById<TextView>(R.id.attribution_text).apply {
            setTextAppearance(this@SrpAttributionLabel.context, textAppearance)
            // This is a color resource id, defaulting to attribution_text, which is resolved to a
            // color int below.
            val textColor = attributes.getResourceId(
                R.styleable.SrpAttributionLabel_labelTextColor,
                R.color.attribution_text
            )
            setTextColor(ContextCompat.getColor(this@SrpAttributionLabel.context, textColor))
        }
        findViewById<ImageView>(R.id.attribution_icon).apply {
            val isVerificationIcon = attributes.getBoolean(
                R.styleable.SrpAttributionLabel_isVerificationIcon,
                false
            )

            // Only when the flag is true is the icon resized to a square of verification_icon_size
            // pixels; otherwise it keeps its layout size.
            if (isVerificationIcon) {
                // The existing params object is changed in place rather than replaced.
                val params = layoutParams as ViewGroup.LayoutParams
                val iconSize = R.dimen.verification_icon_size
                params.height = this@SrpAttributionLabel.context.resources.getDimensionPixelSize(iconSize)
                params.width = this@SrpAttributionLabel.context.resources.getDimensionPixelSize(iconSize)
            }
        }

        // Set after setTextAppearance, so this fixed color wins over any color the appearance
        // supplies.
        srpAttributionLabel.setTextColor(ContextCompat.getColor(context, R.color.attribution_label_text))
    }
}
