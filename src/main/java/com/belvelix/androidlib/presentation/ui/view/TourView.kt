/*
 * Layout that inflates its own content and fills a badge image and two lines of text. The child
 * views are looked up lazily on first access, which always comes after init has inflated the
 * layout. Each lookup result is cached from then on.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdato.android.lib.R

class TourView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * lazy caches the first result, including null, so each lookup runs at most once per view.
     */
    private val tourBadge: Lazy<ImageView?> = lazy { findBadge() }
    private val tourTextFirstLine: Lazy<TextView?> = lazy{ findTextFirstLine() }
    private val tourTextSecondLine: Lazy<TextView?> = lazy{ findTextSecondLine() }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true adds the inflated children directly to this view, which is what the
        // findViewById lookups search.
        inflater.inflate(R.layout.tour_view, this, true)
    }

    /**
     * Any child that is missing from the layout is skipped through the safe calls instead of
     * throwing.
     */
    fun setContent(badge: Drawable, textFirstLine: String, textSecondLine: String) {
        getTourTextFirstLine()?.text = textFirstLine
        getTourTextSecondLine()?.text = textSecondLine
        getTourbadge()?.setImageDrawable(badge)
    }

    fun getTourTextFirstLine(): TextView? {
        return tourTextFirstLine.value
    }

    fun getTourTextSecondLine(): TextView? {
        return tourTextSecondLine.value
    }

    fun getTourbadge(): ImageView? {
        return tourBadge.value
    }

    /**
     * The TourView receiver only means the lookup runs against this view's own findViewById.
     */
    private fun TourView.findTextFirstLine() = findViewById<TextView>(R.id.tour_view_text_first)

    private fun TourView.findTextSecondLine() = findViewById<TextView>(R.id.tour_view_text_second)

    private fun TourView.findBadge() = findViewById<ImageView>(R.id.tour_view_badge)
}
