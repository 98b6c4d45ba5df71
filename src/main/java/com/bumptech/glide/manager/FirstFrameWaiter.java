/*
 * Waits for an activity's first drawn frame and then switches off further waiting. Each new
 * activity gets a draw listener on its decor view; the first draw posts a task through Util.w that
 * calls h() on HardwareConfigState, sets flag b, removes that listener and clears the tracked
 * activities, so every later call returns at once.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

final class FirstFrameWaiter implements FrameWaiter {
    /**
     * Weak keys let destroyed activities be collected; add returning false skips an activity
     * already registered.
     */
    final Set<Activity> a = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Volatile because a() reads it while the posted task sets it.
     */
    volatile boolean b;

    @Override
    public void a(Activity activity) {
        if (this.b || !this.a.add(activity)) {
            return;
        }
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                final ViewTreeObserver.OnDrawListener drawListener = this;
                // Once the first frame is drawn, unblock hardware bitmaps and stop listening.
                Util.w(new Runnable() {
                    @Override
                    public void run() {
                        HardwareConfigState.b().h();
                        FirstFrameWaiter.this.b = true;
                        FirstFrameWaiter.b(decorView, drawListener);
                        FirstFrameWaiter.this.a.clear();
                    }
                });
            }
        });
    }

    /**
     * Called from the posted task with the listener that fired, so it stops running on later
     * frames.
     */
    static void b(View view, ViewTreeObserver.OnDrawListener onDrawListener) {
        view.getViewTreeObserver().removeOnDrawListener(onDrawListener);
    }
}
