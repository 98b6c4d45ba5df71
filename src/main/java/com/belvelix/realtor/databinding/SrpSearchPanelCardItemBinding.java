/*
 * Wraps one row of the search panel: a FrameLayout root holding an icon, a divider view, a
 * subtitle and a title. SrpSearchPanelBinding.bind calls bind here on each of its six row views,
 * so an error raised here surfaces while the whole panel is being bound. inflate can also create a
 * row on its own.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class SrpSearchPanelCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SrpSearchPanelCardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull View itemDivider, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemDivider = itemDivider;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrpSearchPanelCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrpSearchPanelCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.srp_search_panel_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrpSearchPanelCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Same pattern as the panel: lookups run in the order icon, item_divider, subtitle, title, and
    // the first one not found ends the block with id naming it.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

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

      // The root must be a FrameLayout; any other type throws ClassCastException here, and only
      // after all four children were found.
      return new SrpSearchPanelCardItemBinding((FrameLayout) rootView, icon, itemDivider, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
