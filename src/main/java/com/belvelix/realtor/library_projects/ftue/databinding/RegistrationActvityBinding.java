/*
 * Holds the root and the single fragment container of the registration activity layout, so the
 * root can be set as content and the container can host fragments. inflate passes the inflated
 * root to bind, which requires the container and casts the root to ConstraintLayout.
 */
package com.belvelix.realtor.library_projects.ftue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.library_projects.ftue.R;

public final class RegistrationActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private RegistrationActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActvityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. attachToParent true needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.registration_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActvityBinding bind(@NonNull View rootView) {
    // With only one required view, the check throws directly instead of using a labeled block. The
    // message carries the resource name of fragment_container_view.
    int id = R.id.fragment_container_view;
    FragmentContainerView fragmentContainerView =
        (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainerView == null) {
      throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(id)));
    }
    // The cast runs after the lookup, so a wrong root type surfaces as a ClassCastException only
    // once the container has been found.
    return new RegistrationActvityBinding((ConstraintLayout) rootView, fragmentContainerView);
  }
}
