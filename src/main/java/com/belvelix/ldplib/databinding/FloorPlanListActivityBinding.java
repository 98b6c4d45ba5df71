/*
 * Gives typed access to a LinearLayout-rooted layout holding a TextView and a
 * FragmentContainerView. Both inflate overloads pass the inflated root to bind, which resolves the
 * two children by id in order. bind then exposes the root itself a second time as containerLayout.
 * Any missing child aborts binding with an exception naming its id.
 */
package com.belvelix.ldplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.R;

public final class FloorPlanListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same object as the private root returned by getRoot. bind assigns it by a cast rather than
   * finding it by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private FloorPlanListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull FragmentContainerView fragmentContainer,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.fragmentContainer = fragmentContainer;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorPlanListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorPlanListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root. Attachment to parent happens on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorPlanListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.m2;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.n2;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException, but only after
      // both id lookups have passed.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new FloorPlanListActivityBinding((LinearLayout) rootView, titleTextView,
          fragmentContainer, containerLayout);
    }
    // Reached when a lookup breaks out. For example, if m2 resolves but n2 does not, id still
    // holds n2 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
