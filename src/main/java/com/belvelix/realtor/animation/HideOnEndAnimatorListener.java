/*
 * Animator listener that hides a given view by setting it to GONE when its animation ends; the
 * start, cancel and repeat callbacks do nothing.
 */
package com.belvelix.realtor.animation;

import android.animation.Animator;
import android.view.View;

public class HideOnEndAnimatorListener implements Animator.AnimatorListener {

    View view;

    public HideOnEndAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(final Animator animator) {

    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(final Animator animator) {

    }

    @Override
    public void onAnimationRepeat(final Animator animator) {

    }
}
