/*
 * Makes a ViewPager loop by listening to its page changes. It records each selected page, and once
 * scrolling settles on the first or last item it jumps, without animation, to the matching inner
 * item. With 5 items, settling on 0 jumps to 3 and settling on 4 jumps to 1.
 */
package com.belvelix.androidlib.view

import androidx.viewpager.widget.ViewPager

internal class CircularViewPagerHandler(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener {
    private var currentPosition: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
    }

    private fun wrapAround() {
        // With no adapter there is nothing to wrap, so nothing happens.
        val adapter = viewPager.adapter ?: return

        if (currentPosition == 0) {
            viewPager.setCurrentItem(adapter.count - 2, false)
        } else if (currentPosition == adapter.count - 1) {
            viewPager.setCurrentItem(1, false)
        }
    }

    /**
     * Waiting for the idle state keeps the jump from cutting into a swipe that is still moving.
     */
    override fun onPageScrollStateChanged(newState: Int) {
        if (newState == ViewPager.SCROLL_STATE_IDLE) {
            wrapAround()
        }
    }
}
