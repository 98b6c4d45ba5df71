/*
 * Inflates a layout with an icon and a text into this view, then applies styled XML attributes to
 * them: text, image, content description, start-and-centre-vertical gravity, underline, text
 * appearance and the icon's right margin. Control runs from init through applyAttributes into
 * resolveAttributes, which is handed a callback that passes the same typed array to
 * setStyleableFields. Inflation has to happen before any attribute is applied, because the
 * children are found by id in what it adds.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.obdato.designsystems.R
import com.obdato.designsystems.ui.utils.resolveAttributes

internal class IconTextFieldView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Inflating first is required: setStyleableFields looks up the icon and text children by
        // id, and they exist only after this call.
        View.inflate(context, R.layout.e, this)
        // Without an attribute set, the inflated layout keeps all its own defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.r0)

            typedArray.resolveAttributes(
                { onAttributesResolved(typedArray) },
                IconTextFieldView::class.simpleName,
            )
        }
    }

    private fun onAttributesResolved(attributes: TypedArray) {
        setStyleableFields(attributes)
    }

    private fun setStyleableFields(attributes: TypedArray) {
        val icon: ImageView = findViewById(R.id.k)
        val text: TextView = findViewById(R.id.l)

        attributes.getString(R.styleable.w0)?.let { text.text = it }

        // With no icon attribute, R.drawable.b is shown, so the icon is never left empty by this
        // method.
        val iconResId = attributes.getResourceId(R.styleable.t0, R.drawable.b)
        icon.setImageResource(iconResId)

        attributes.getString(R.styleable.u0)?.let { icon.contentDescription = it }

        if (attributes.getBoolean(R.styleable.s0, false)) {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        if (attributes.getBoolean(R.styleable.y0, false)) {
            // Adds the underline while keeping every other paint flag on the text.
            text.paintFlags = text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        val textStyleResId = attributes.getResourceId(R.styleable.x0, R.style.c)
        text.setTextAppearance(context, textStyleResId)

        val iconMarginResId = attributes.getResourceId(R.styleable.v0, R.dimen.a)
        // The cast throws ClassCastException unless the icon's parent gives it LinearLayoutCompat
        // layout params.
        val layoutParams = icon.layoutParams as LinearLayoutCompat.LayoutParams
        layoutParams.rightMargin =
            attributes.getResources().getDimensionPixelSize(iconMarginResId)
        // Assigning the params back makes the view request a new layout, so the changed margin is
        // applied.
        icon.layoutParams = layoutParams
    }
}
