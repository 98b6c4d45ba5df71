/*
 * Shows a page position as formatted text while the position lies within the stored page count,
 * and otherwise hides and blanks the view. setup stores the count and then applies the position,
 * and setCurrentPage can be called again as the pages change.
 */
package com.belvelix.androidlib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.obdato.android.lib.R

class CircularPageIndicatorTextViewUplift(context: Context, attrs: AttributeSet?) :
    TextView(context, attrs) {
    private var pageCount = 0

    /**
     * pageCount is stored first because setCurrentPage checks against it.
     */
    fun setup(numPages: Int, position: Int) {
        pageCount = numPages
        setCurrentPage(position)
    }

    fun setCurrentPage(position: Int) {
        // Positions count from 1, so 0 or anything above the count, such as 6 of 5, hides the
        // view; before setup the count is 0, so every positive position hides it.
        if (position == 0 || position > pageCount) {
            this.visibility = INVISIBLE
            text = ""
        } else {
            this.visibility = VISIBLE
            text = resources.getString(
                R.string.gallery_position_uplift,
                position, pageCount
            )
        }
    }
}
