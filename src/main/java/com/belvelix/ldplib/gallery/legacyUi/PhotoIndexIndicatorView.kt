/*
 * Shows the current photo position and the total count as text built from a string resource.
 * setTotalCount hides the view when the count is zero or less; otherwise it shows the view and
 * refreshes the text. setCurrentIndex always refreshes the text, and each setter returns the view
 * so calls can be chained.
 */
package com.belvelix.ldplib.gallery.legacyUi

import android.content.Context
import android.util.AttributeSet

import com.belvelix.ldplib.R
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show

class PhotoIndexIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {
    private var totalCount = 0
    private var currentIndex = 0

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun getTotalCount(): Int {
        return totalCount
    }

    fun setTotalCount(totalCount: Int): PhotoIndexIndicatorView {
        this.totalCount = totalCount
        if (totalCount > 0) {
            show()
            updateText()
        } else {
            hide()
        }
        return this
    }

    fun setCurrentIndex(currentIndex: Int): PhotoIndexIndicatorView {
        this.currentIndex = currentIndex
        updateText()
        return this
    }

    private fun updateText() {
        // Both numbers are shown as stored, so the caller decides whether the index starts at zero
        // or one.
        text = resources.getString(R.string.S1, currentIndex, totalCount)
    }

    fun setShowcased(isShowcased: Boolean): PhotoIndexIndicatorView {
        // The showcased state is expressed only through isEnabled.
        isEnabled = isShowcased
        return this
    }
}
