/*
 * Resizes a ViewPager2 so its height follows the measured height of the page on screen, and blends
 * toward the next page's height while the user swipes. Registered as a page-change callback, it
 * reaches the pages through the pager's inner RecyclerView and its LinearLayoutManager. It
 * measures each page at its own width with unbounded height and writes the result into the pager's
 * layout params. Scroll events update the height on every frame, and a selection update is posted
 * to run later.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerHeightAnimator(private val viewPager: ViewPager2) :
    ViewPager2.OnPageChangeCallback() {

    /**
     * Returns null when the pager's first child is not a RecyclerView or its layout manager is not
     * linear, which turns every height update into a no-op.
     */
    private fun findLayoutManager(): LinearLayoutManager? =
        (viewPager.getChildAt(0) as? RecyclerView)
            ?.layoutManager
            ?.let { it as? LinearLayoutManager }

    /**
     * Width is fixed exactly at the page's current width while height is unbounded, so
     * measuredHeight is the height the content wants, not the height it is clipped to.
     */
    private fun measureHeight(view: View): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    private fun updateHeight(
        position: Int,
        positionOffset: Float = 0f
    ) {
        findLayoutManager()
            ?.findViewByPosition(position)
            ?.let { currentView ->
                val nextView = findLayoutManager()?.findViewByPosition(position + 1)
                val currentPageHeight = measureHeight(currentView)
                // We only need to calculate the next page height in case it's not null
                viewPager.updateLayoutParams {
                    height = nextView?.let {
                        // Linear blend: with current 200, next 400 and offset 0.25, this gives 200
                        // + (200 × 0.25) = 250; toInt truncates any fraction.
                        currentPageHeight + ((measureHeight(it) - currentPageHeight) * positionOffset).toInt()
                    } ?: currentPageHeight
                }
                viewPager.invalidate()
            }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        updateHeight(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)

        // Posted so it runs after pending layout; with offset left at 0 the height snaps to the
        // selected page alone.
        viewPager.post { updateHeight(position) }
    }
}
