package com.belvelix.androidlib.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view with an animation instead of switching its visibility at once. A new
 * call cancels the animation still running, so the last requested visibility wins.
 */
public abstract class ViewVisibilityAnimator<T extends View> {
    protected final T view;
    protected final int duration;
    private Animator runningAnimator;

    protected ViewVisibilityAnimator(T view, int duration) {
        this.view = view;
        this.duration = duration;
    }

    public void setVisibility(boolean visible) {
        if (runningAnimator != null) {
            runningAnimator.cancel();
        }
        runningAnimator = createAnimator(visible);
        runningAnimator.setDuration(duration);
        runningAnimator.start();
    }

    protected abstract Animator createAnimator(boolean visible);

    /**
     * Collapses the view's height to zero and then hides it (GONE), or shows it and grows it back
     * to the height it measures at.
     */
    public static class Collapse<T extends View> extends ViewVisibilityAnimator<T> {

        public Collapse(T view, int duration) {
            super(view, duration);
        }

        @Override
        protected Animator createAnimator(final boolean visible) {
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            int startHeight = view.getVisibility() == View.GONE ? 0 : view.getHeight();
            int endHeight = 0;
            if (visible) {
                view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), 0), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                endHeight = view.getMeasuredHeight();
                view.setVisibility(View.VISIBLE);
            }
            ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
            animator.addUpdateListener(animation -> {
                params.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(params);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view goes back to sizing itself once shown, and leaves the layout once hidden.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(params);
                    view.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            });
            return animator;
        }
    }
}
