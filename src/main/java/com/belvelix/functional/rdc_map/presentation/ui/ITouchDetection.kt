/*
 * Takes a map's touch input as MotionEvents, split into the touch start and later motion.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import android.view.MotionEvent

interface ITouchDetection {
    fun onTouchStart(event: MotionEvent)
    fun onMotionEvent(event: MotionEvent)
}
