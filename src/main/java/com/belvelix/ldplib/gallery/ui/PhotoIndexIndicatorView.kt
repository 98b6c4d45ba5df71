/*
 * Text view that formats the current index and total count through the photo_index_indicator
 * string. Its setters return the view so calls can be chained.
 */
package com.belvelix.ldplib.gallery.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.belvelix.ldplib.R
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show

class PhotoIndexIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var totalCount = 0
        private set
    var currentIndex = 0
        private set

    private fun updateText() {
        text = resources.getString(R.string.photo_index_indicator,currentIndex, totalCount)
    }

    /**
     * The text is rewritten even while a zero total keeps the view hidden.
     */
    fun setCurrentIndex(index: Int) = apply {
        this.currentIndex = index
        updateText()
    }

    fun setShowcased(showcase: Boolean) = apply {
        // The showcase state is stored only as the view's enabled flag.
        isEnabled = showcase
    }

    /**
     * A count of zero or less hides the view and leaves the text unchanged; a positive count shows
     * it and rewrites the text using the stored index.
     */
    fun setTotalCount(count: Int) = apply {
        totalCount = count
        if (count > 0) {
            show()
            updateText()
        } else {
            hide()
        }
    }
}
