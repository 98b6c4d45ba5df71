/*
 * Connects the disclaimer_activity layout to typed fields for its app bar, disclaimer text and
 * toolbar. The inflate overloads build the view tree and give it to bind, which looks up the three
 * children by id. Only if all three exist does bind build the binding around the root, cast to
 * LinearLayoutCompat. A missing child ends in an exception naming its id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

public final class DisclaimerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView numberOneAppDisclaimer;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Private, so bind is the only way in. bind calls this only after every lookup returned a view,
   * which keeps each field non-null and fixed for the binding's life.
   */
  private DisclaimerActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView numberOneAppDisclaimer,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.numberOneAppDisclaimer = numberOneAppDisclaimer;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params. attachToParent then adds
    // the view by hand, so a null parent with true throws.
    View root = inflater.inflate(R.layout.disclaimer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Checks run app bar, disclaimer text, toolbar. If both the app bar and the toolbar are
    // missing, only the app bar's id is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.number_one_app_disclaimer;
      TextView numberOneAppDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (numberOneAppDisclaimer == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      return new DisclaimerActivityBinding((LinearLayoutCompat) rootView, appbarLayout,
          numberOneAppDisclaimer, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
