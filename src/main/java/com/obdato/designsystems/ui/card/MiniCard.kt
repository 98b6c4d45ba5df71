/*
 * Inflates a mini card layout into a CardView and fills its title, link and icon from XML
 * attributes, calling show on a child only when that child's attribute has a value. setLabels
 * fills the title, then the link, then the icon. The link TextView is kept in miniCardLink so that
 * setCardLinkOnClickListener can attach a handler after construction.
 */
package com.obdato.designsystems.ui.card

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belvelix.realtor_core.extensions.show
import com.obdato.designsystems.R
import com.obdato.designsystems.ui.utils.handleStyledAttributes

class MiniCard(context: Context, attrs: AttributeSet) : CardView(context, attrs) {
    /**
     * Stays null when the XML gives no link.
     */
    private var miniCardLink: TextView? = null

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet) {
        inflate(context, R.layout.mini_card, this)
        // attrs has a non-null type here, so the styled attributes are always read.
        attrs.apply {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MiniCard)

            attributes.handleStyledAttributes({ setLabels(attributes) }, attributes::class.simpleName)
        }
    }

    private fun setLabels(attributes: TypedArray) {
        setMiniCardTitle(attributes)
        setMiniCardLink(attributes)
        setMiniCardIcon(attributes)
    }

    private fun setMiniCardIcon(attributes: TypedArray) {
        attributes.apply {
            // 0 is the default returned when the attribute is absent, and it is never a valid
            // resource id, so the icon is left as inflated.
            val miniCardIconId = getResourceId(R.styleable.MiniCard_miniCardIcon, 0)
            if(miniCardIconId != 0) {
                findViewById<ImageView>(R.id.mini_card_icon).apply {
                    setImageResource(miniCardIconId)
                    show()
                }
            }
        }
    }

    private fun setMiniCardLink(attributes: TypedArray) {
        // getString returns null for an absent attribute, which skips the link setup and leaves
        // miniCardLink null.
        attributes.getString(R.styleable.MiniCard_miniCardLink)?.let { link ->
            miniCardLink = findViewById<TextView>(R.id.mini_card_link).apply {
                text = link
                // Adds underline to the existing paint flags rather than replacing them.
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                show()
            }
        }
    }

    private fun setMiniCardTitle(attributes: TypedArray) {
        attributes.getString(R.styleable.MiniCard_miniCardTitle)?.let { title ->
            findViewById<TextView>(R.id.mini_card_title)
                .apply {
                    text = title
                    show()
                }
        }
    }

    /**
     * Does nothing when no link was configured, because miniCardLink is null.
     */
    fun setCardLinkOnClickListener(onClickListener: View.OnClickListener) {
        miniCardLink?.setOnClickListener(onClickListener)
    }
}
