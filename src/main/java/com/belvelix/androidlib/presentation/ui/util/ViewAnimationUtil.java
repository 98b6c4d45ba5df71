/*
 * Static helpers that build and start view animations: one pair makes a TranslateAnimation and can
 * start it on a view, the other runs a fade and a slide together in one AnimationSet. The
 * four-float TranslateAnimation constructor takes pixel offsets from the view's own position.
 */
package com.belvelix.androidlib.presentation.ui.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public abstract class ViewAnimationUtil {

  public static void startTranslateAnimation(
      View view,
      int durationMillis,
      float fromX,
      float toX,
      float fromY,
      float toY,
      Animation.AnimationListener listener,
      Interpolator interpolator) {
    // Animate the view
    Animation translateAnimation =
        createTranslateAnimation(
            durationMillis, fromX, toX, fromY, toY, listener, interpolator);
    view.startAnimation(translateAnimation);
  }

  /**
   * The listener is set even when null; the interpolator only when given, otherwise the
   * animation's default stays.
   */
  public static Animation createTranslateAnimation(
      int durationMillis,
      float fromX,
      float toX,
      float fromY,
      float toY,
      Animation.AnimationListener listener,
      Interpolator interpolator) {
    Animation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
    translateAnimation.setDuration(durationMillis);
    translateAnimation.setAnimationListener(listener);
    if (interpolator != null) {
      translateAnimation.setInterpolator(interpolator);
    }
    return translateAnimation;
  }

  /**
   * Fades and slides the view together, with one duration, listener and interpolator. The view
   * keeps the end state after the animation.
   */
  public static void animateAlphaAndTranslate(
      View view,
      int durationMillis,
      float fromAlpha,
      float toAlpha,
      float fromX,
      float toX,
      float fromY,
      float toY,
      Animation.AnimationListener listener,
      Interpolator interpolator) {
    // Shares the interpolator with both children only when one is given; without it each child
    // keeps its own default.
    AnimationSet animationSet = new AnimationSet(interpolator != null);
    if (interpolator != null) {
      animationSet.setInterpolator(interpolator);
    }
    animationSet.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
    animationSet.addAnimation(new TranslateAnimation(fromX, toX, fromY, toY));
    animationSet.setDuration(durationMillis);
    // Fill-after keeps the final alpha and offset drawn, but the view's layout position and touch
    // area stay where they were.
    animationSet.setFillAfter(true);
    animationSet.setAnimationListener(listener);
    view.startAnimation(animationSet);
  }
}
