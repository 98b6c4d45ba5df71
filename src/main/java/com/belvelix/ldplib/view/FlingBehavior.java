/*
 * Changes how an AppBarLayout reacts to nested scrolling. Flings slower than 3500 are raised to
 * that speed with their sign kept. A downward drag step over 20 pixels is remembered during
 * pre-scroll, and when the nested scroll stops, that step is replayed as a fling.
 */
package com.belvelix.ldplib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    boolean flinging = false;
    float flingVelocity = 0;
    public FlingBehavior() { }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if (target instanceof NestedScrollView && velocityY > 0) {
            // A positive velocity from a NestedScrollView is reported as consumed to the parent
            // behavior.
            consumed = true;
        }
        // E.g. 1200 becomes 3500, -800 becomes -3500, 0 becomes 3500, and 5000 stays.
        final float fixedVelocity = Math.abs(velocityY) < 3500 ? velocityY < 0 ? -3500 : 3500 : velocityY;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, fixedVelocity, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Only the latest step counts: a later step of 20 pixels or less clears the flag.
        if (dy > 20) {
            this.flinging = true;
            this.flingVelocity = dy;
        } else {
            this.flinging = false;
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        if (flinging) {
            // A remembered step of 40 pixels is sent as velocity 40, which the clamp raises to
            // 3500.
            onNestedFling(coordinatorLayout, child, target, 0, flingVelocity, true);
        }
    }
}
