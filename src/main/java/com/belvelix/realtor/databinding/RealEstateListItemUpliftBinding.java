/*
 * Wraps the views of R.layout.real_estate_list_item_uplift so callers reach them through typed
 * final fields instead of repeated id lookups. Either inflate overload creates the layout and
 * hands the new root to bind. bind finds each required child, checks that it is present and builds
 * the instance through the private constructor. A binding therefore exists only when every one of
 * its views was found, so its fields are never null. The root must be a RelativeLayout, since it
 * is cast to that type both as the root and as rlParentSrpCard.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.presentation.ui.view.CobuyerAvatar;
import com.belvelix.realtor.R;

public final class RealEstateListItemUpliftBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CobuyerAvatar cobuyerAvatar;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView mapTile;

  @NonNull
  public final ImageButton moreOptions;

  @NonNull
  public final TextView realEstateHiddenText;

  /**
   * Holds the same object as rootView: bind casts the root itself for this field rather than
   * looking up a child by id.
   */
  @NonNull
  public final RelativeLayout rlParentSrpCard;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleAndDetail;

  private RealEstateListItemUpliftBinding(@NonNull RelativeLayout rootView,
      @NonNull CobuyerAvatar cobuyerAvatar, @NonNull TextView detail, @NonNull ImageView mapTile,
      @NonNull ImageButton moreOptions, @NonNull TextView realEstateHiddenText,
      @NonNull RelativeLayout rlParentSrpCard, @NonNull TextView title,
      @NonNull LinearLayout titleAndDetail) {
    this.rootView = rootView;
    this.cobuyerAvatar = cobuyerAvatar;
    this.detail = detail;
    this.mapTile = mapTile;
    this.moreOptions = moreOptions;
    this.realEstateHiddenText = realEstateHiddenText;
    this.rlParentSrpCard = rlParentSrpCard;
    this.title = title;
    this.titleAndDetail = titleAndDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RealEstateListItemUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEstateListItemUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.real_estate_list_item_uplift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealEstateListItemUpliftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order and the first missing view stops the block, so with both detail
    // and title absent the error names only detail.
    missingId: {
      id = R.id.cobuyer_avatar;
      CobuyerAvatar cobuyerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cobuyerAvatar == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.map_tile;
      ImageView mapTile = ViewBindings.findChildViewById(rootView, id);
      if (mapTile == null) {
        break missingId;
      }

      id = R.id.more_options;
      ImageButton moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.real_estate_hidden_text;
      TextView realEstateHiddenText = ViewBindings.findChildViewById(rootView, id);
      if (realEstateHiddenText == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a root that is not a RelativeLayout but lacks an
      // earlier child fails with the missing-id error first; otherwise such a root throws
      // ClassCastException here.
      RelativeLayout rlParentSrpCard = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_and_detail;
      LinearLayout titleAndDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDetail == null) {
        break missingId;
      }

      return new RealEstateListItemUpliftBinding((RelativeLayout) rootView, cobuyerAvatar, detail,
          mapTile, moreOptions, realEstateHiddenText, rlParentSrpCard, title, titleAndDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
