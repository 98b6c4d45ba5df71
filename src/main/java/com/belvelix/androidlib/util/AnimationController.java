package com.belvelix.androidlib.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

public class AnimationController {

    private Animator startAnimator;
    private Animator stopAnimator;

    private State state = State.STOPPED;

    public AnimationController(@NonNull Animator startAnimator, @NonNull Animator stopAnimator) {
        this.startAnimator = startAnimator;
        this.stopAnimator = stopAnimator;
    }

    public void addStopAnimationListener(@NonNull AnimatorListenerAdapter listener) {
        stopAnimator.addListener(listener);
    }

    public void prepareStopAnimation() {
        if (state != State.STARTED) {
            return;
        }
        state = State.STOPPING;
    }

    public void startAnimation(View targetView) {
        if (state == State.STARTED) {
            return;
        }

        /**
         * If we have started the stop animation or the stop is animation
         * is still running, we should end it
         */
        if ((state == State.STOPPING) || stopAnimator.isRunning()) {
            stopAnimator.cancel();
            startAnimator.end();
        } else if (!startAnimator.isRunning()) {
            /**
             * If the start animation is not running already, let's start
             * it
             */
            startAnimator.setTarget(targetView);
            startAnimator.start();
        }
        state = State.STARTED;
    }

    public void stopAnimation(View targetView) {
        /**
         * If a stop hasn't been requested yet, let's return immediately
         */
        if (state != State.STOPPING) {
            return;
        }
        state = State.STOPPED;

        if (startAnimator.isRunning()) {
            startAnimator.cancel();
        }
        stopAnimator.setTarget(targetView);
        stopAnimator.start();
    }

    enum State {
        STARTED, STOPPING, STOPPED
    }
}
