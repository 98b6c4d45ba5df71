/*
 * Bottom-sheet behavior that declines to intercept touches landing inside a registered view, so
 * that view keeps its own gestures. While a drag moves, it also reports the drag flag and velocity
 * to a repository. A VelocityTracker is obtained on the first event of a gesture and released on
 * up or cancel. Each repository call is skipped while the repository reference is null.
 */
package com.belvelix.androidlib.presentation.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belvelix.androidlib.repository.IBottomSheetRepository
import kotlin.math.roundToInt

/**
 * This custom [BottomSheetBehavior] excludes a specific View even though that View is a child of the [BottomSheetBehavior]'s View.
 */
class SelectiveBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    private var excludedView: View? = null

    private var velocityTracker: VelocityTracker? = null

    private var bottomSheetRepository: IBottomSheetRepository? = null

    constructor()

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    /**
     * Passing null removes the exclusion, because the hit rectangle then stays empty.
     */
    fun excludeView(view: View?) {
        excludedView = view
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {

        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Clearing covers a tracker left over from a gesture that ended without ACTION_UP
                // or ACTION_CANCEL.
                velocityTracker?.clear()
                velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                velocityTracker?.addMovement(event)
            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker = velocityTracker ?: VelocityTracker.obtain()
                velocityTracker?.let { tracker ->
                    val pointerId = event.getPointerId(event.actionIndex)
                    tracker.addMovement(event)
                    // 1000 selects pixels per second as the velocity unit.
                    tracker.computeCurrentVelocity(1000)

                    bottomSheetRepository?.setDragging(true)
                    bottomSheetRepository?.setVelocity(x = tracker.getXVelocity(pointerId), y = tracker.getYVelocity(pointerId))
                }

                return super.onTouchEvent(parent, child, event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The tracker goes back to the system pool, and nulling the field stops the
                // recycled object from being reused.
                velocityTracker?.recycle()
                velocityTracker = null
                bottomSheetRepository?.setDragging(false)
            }

            else -> {}
        }

        return super.onTouchEvent(parent, child, event)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        // With no excluded view the rectangle stays (0, 0, 0, 0), so the hit test below fails for
        // every touch.
        val rect = Rect()
        excludedView?.let {
            // The visible rect is in window coordinates; moved into the parent's, like the touch.
            it.getGlobalVisibleRect(rect)
            val origin = IntArray(2)
            parent.getLocationInWindow(origin)
            rect.offset(-origin[0], -origin[1])
        }

        val touchX = ev.x.roundToInt()
        val touchY = ev.y.roundToInt()

        // The +1 leaves the left and top edge pixels outside the excluded area: with left 10 and
        // right 50, only x values 11 to 49 match. Returning false leaves the gesture with the
        // child views.
        return if (rect.left + 1 <= touchX && touchX < rect.right && rect.top + 1 <= touchY && touchY < rect.bottom) {
            false
        } else {
            super.onInterceptTouchEvent(parent, child, ev)
        }
    }
}
