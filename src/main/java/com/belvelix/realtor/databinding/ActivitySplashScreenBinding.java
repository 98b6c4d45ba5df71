/*
 * Binds the activity_splash_screen layout. inflate builds the tree, and bind looks up the logo
 * image and then the subtitle text by id and wraps them with the root. Because bind checks the
 * logo first, when both views are absent the error names the logo.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView splashLogoImageView;

  @NonNull
  public final TextView splashSubtitleView;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView splashLogoImageView, @NonNull TextView splashSubtitleView) {
    this.rootView = rootView;
    this.splashLogoImageView = splashLogoImageView;
    this.splashSubtitleView = splashSubtitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that suit parent. It is
    // then attached on the next lines only if asked.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants hold both ids. Otherwise the cast throws
   * ClassCastException or the lookup fails with a NullPointerException.
   */
  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_logo_image_view;
      ImageView splashLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashLogoImageView == null) {
        break missingId;
      }

      id = R.id.splash_subtitle_view;
      TextView splashSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (splashSubtitleView == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, splashLogoImageView,
          splashSubtitleView);
    }
    // id still holds the lookup that failed, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
