/*
 * Inflates the co-buyer header layout into this LinearLayout, underlines its add button and starts
 * the view as GONE, so a caller has to show it. The dismiss button is looked up lazily and may be
 * absent. Then setIsDismissButtonRequired does nothing.
 */
package com.belvelix.androidlib.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdato.android.lib.R

class CoBuyerHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    LinearLayout(context, attrs, defStyleAttr) {
    private val dismissButton: ImageView? by lazy { findDismissButton() }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        inflater.inflate(R.layout.co_buyer_header, this, true)
        val addButton = findViewById<TextView>(R.id.co_buyer_header_add_button)
        addButton.paintFlags = addButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        visibility = View.GONE
    }

    private fun findDismissButton(): ImageView? = findViewById(R.id.co_buyer_dismiss_button)

    fun setIsDismissButtonRequired(showDismissButton: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it is toggled.
        dismissButton?.visibility = if (showDismissButton) View.VISIBLE else View.INVISIBLE
    }
}
