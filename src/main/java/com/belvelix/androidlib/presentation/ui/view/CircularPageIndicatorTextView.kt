package com.belvelix.androidlib.presentation.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.obdato.android.lib.R

class CircularPageIndicatorTextView(context: Context, attrs: AttributeSet?) :
        TextView(context, attrs) {
    private var pageCount: Int = 0

    fun bind(numPages: Int, position: Int) {
        pageCount = numPages
        setCurrentPage(position)
    }

    fun setCurrentPage(position: Int) {
        // Position is 1-based, e.g. 3 of 5 is shown; 0 or a position past the count hides the
        // text. Call bind first so the bound is current.
        if (position == 0 || position > pageCount) {
            visibility = View.INVISIBLE
            text = ""
        } else {
            visibility = View.VISIBLE
            text = resources.getString(R.string.gallery_position_uplift, position, pageCount)
        }
    }
}
