/*
 * Binds a small card layout with a FrameLayout root and two text views. inflate builds it from
 * R.layout.srp_search_panel_card_uplift and calls bind, which uses the root as srpCardLayout and
 * looks up subtitle and title by ID. If either is missing, binding throws with that ID's name.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SrpSearchPanelCardUpliftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout srpCardLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SrpSearchPanelCardUpliftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout srpCardLayout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.srpCardLayout = srpCardLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrpSearchPanelCardUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpSearchPanelCardUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.srp_search_panel_card_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpSearchPanelCardUpliftBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-FrameLayout root fails here with
      // ClassCastException even if both text views exist. id is still unassigned at this point,
      // which Java accepts because no break can occur before id is set.
      FrameLayout srpCardLayout = (FrameLayout) rootView;

      // subtitle is checked before title, so a layout missing both reports only subtitle.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root fills both rootView and srpCardLayout.
      return new SrpSearchPanelCardUpliftBinding((FrameLayout) rootView, srpCardLayout, subtitle,
          title);
    }
    // id names whichever of subtitle or title was looked up last before the break. getResourceName
    // renders it as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
