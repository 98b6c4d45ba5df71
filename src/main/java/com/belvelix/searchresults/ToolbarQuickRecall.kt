/*
 * Shows or hides registered header views as content scrolls. Each scroll delta is clamped to a
 * sensitivity, then added to a running signal that resets when direction reverses. Views show near
 * the top or after enough upward scrolling. Animations run only when the shown state actually
 * changes. Sensitivity and minimum offset are pixel sizes read from resources at construction.
 */
package com.belvelix.searchresults

import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator

class ToolbarQuickRecall(context: Context) {
    private val actionBarAutoHideSensitivity: Int
    private val actionBarAutoHideMinY: Int
    /**
     * Running sum of clamped deltas in the current scroll direction; negative means upward.
     */
    private var actionBarAutoHideSignal = 0
    private var actionBarShown = true
    private val hideAbleHeaderViews: MutableList<View> = ArrayList()
    private fun showOrHideActionBar(show: Boolean) {
        // Returning on an unchanged state keeps every scroll event from restarting the animations.
        if (show == actionBarShown) {
            return
        }
        actionBarShown = show
        onActionBarAutoShowOrHide(show)
    }

    fun onActionBarAutoShowOrHide(shown: Boolean) {
        for (view in hideAbleHeaderViews) {
            if (shown) {
                view.animate().translationY(TRANSLATION_Y)
                    .alpha(ALPHA_1).setDuration(HEADER_HIDE_ANIM_DURATION.toLong())
                    .setInterpolator(DecelerateInterpolator())
            } else {
                // Moves each view up by its bottom coordinate, so its bottom edge sits at the
                // parent's top while it fades out.
                view.animate()
                    .translationY(-view.bottom.toFloat()).alpha(ALPHA_0)
                    .setDuration(HEADER_HIDE_ANIM_DURATION.toLong())
                    .setInterpolator(DecelerateInterpolator())
            }
        }
    }

    /**
     * Shows or hides the registered header views depending on the scroll position and direction.
     *
     * @param currentY        the current scroll offset of the container.
     * @param newDeltaY       the change of the scroll offset since the previous call.
     */
    fun onMainContentScrolled(
        currentY: Int, newDeltaY: Int
    ) {
        // newDeltaY > 0 if scrolling down, < 0 if scrolling up
        var deltaY = newDeltaY
        // Clamping bounds each step, for example sensitivity 10 turns a delta of 25 into 10.
        if (deltaY > actionBarAutoHideSensitivity) {
            deltaY = actionBarAutoHideSensitivity
        } else if (deltaY < -actionBarAutoHideSensitivity) {
            deltaY = -actionBarAutoHideSensitivity
        }
        // The product is negative only for opposite non-zero signs; a zero delta or zero signal
        // just accumulates.
        if (Math.signum(deltaY.toFloat()) * Math.signum(
                actionBarAutoHideSignal.toFloat()
            ) < 0
        ) {
            // if deltaY is the different direction, just reset
            actionBarAutoHideSignal = deltaY
        } else {
            actionBarAutoHideSignal += deltaY
        }
        // With sensitivity 10, deltas -4, -4, -4 give -12, so the views show; downward scrolling
        // hides them unless currentY is below the minimum.
        val shouldShow = (currentY < actionBarAutoHideMinY
                || actionBarAutoHideSignal <= -actionBarAutoHideSensitivity)
        showOrHideActionBar(shouldShow)
    }

    fun registerHideableHeaderView(hideableHeaderView: View?) {
        // Null and duplicate views are ignored, so each view gets one animation per change.
        if (hideableHeaderView != null && !hideAbleHeaderViews.contains(hideableHeaderView)) {
            hideAbleHeaderViews.add(hideableHeaderView)
        }
    }

    private companion object {
        private const val HEADER_HIDE_ANIM_DURATION = 300
        private const val TRANSLATION_Y = 0f
        private const val ALPHA_1 = 1.0f
        private const val ALPHA_0 = 0.0f
    }

    /**
     * The sensitivity and minimum offset vals are assigned here from dimension resources, as pixel
     * sizes.
     */
    init {
        actionBarAutoHideSensitivity = context.resources
            .getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity)
        actionBarAutoHideMinY = context.resources
            .getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y)
    }
}
