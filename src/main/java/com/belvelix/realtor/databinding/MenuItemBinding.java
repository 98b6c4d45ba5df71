/*
 * Holds typed references to the views of the menu_item layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.menu_item and hand it to
 * bind, which finds each required child by ID and passes them all to the private constructor. bind
 * is also the entry point when the tree was inflated elsewhere. Every field is final and set once
 * in the constructor, and menuItemEntry refers to the same RelativeLayout object as the root. Any
 * missing child makes bind throw rather than return a partly filled binding.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class MenuItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout menuItemAgentInfoContainer;

  @NonNull
  public final TextView menuItemAgentSubtitle;

  @NonNull
  public final TextView menuItemAgentTitle;

  @NonNull
  public final TextView menuItemBadge;

  @NonNull
  public final ProgressBar menuItemBadgeLoadingIndicator;

  @NonNull
  public final ImageView menuItemBadgeRefreshIndicator;

  @NonNull
  public final TextView menuItemEmptyTitle;

  /**
   * This field is not looked up by ID. bind assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout menuItemEntry;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final LinearLayout menuItemIconContainer;

  @NonNull
  public final View menuItemNoIconFiller;

  @NonNull
  public final TextView menuItemTitle;

  @NonNull
  public final TextView menuItemTitleDecor;

  private MenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout menuItemAgentInfoContainer, @NonNull TextView menuItemAgentSubtitle,
      @NonNull TextView menuItemAgentTitle, @NonNull TextView menuItemBadge,
      @NonNull ProgressBar menuItemBadgeLoadingIndicator,
      @NonNull ImageView menuItemBadgeRefreshIndicator, @NonNull TextView menuItemEmptyTitle,
      @NonNull RelativeLayout menuItemEntry, @NonNull ImageView menuItemIcon,
      @NonNull LinearLayout menuItemIconContainer, @NonNull View menuItemNoIconFiller,
      @NonNull TextView menuItemTitle, @NonNull TextView menuItemTitleDecor) {
    this.rootView = rootView;
    this.menuItemAgentInfoContainer = menuItemAgentInfoContainer;
    this.menuItemAgentSubtitle = menuItemAgentSubtitle;
    this.menuItemAgentTitle = menuItemAgentTitle;
    this.menuItemBadge = menuItemBadge;
    this.menuItemBadgeLoadingIndicator = menuItemBadgeLoadingIndicator;
    this.menuItemBadgeRefreshIndicator = menuItemBadgeRefreshIndicator;
    this.menuItemEmptyTitle = menuItemEmptyTitle;
    this.menuItemEntry = menuItemEntry;
    this.menuItemIcon = menuItemIcon;
    this.menuItemIconContainer = menuItemIconContainer;
    this.menuItemNoIconFiller = menuItemNoIconFiller;
    this.menuItemTitle = menuItemTitle;
    this.menuItemTitleDecor = menuItemTitleDecor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so LayoutInflater applies no container layout params to
    // the root until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and parent
    // only shapes its layout params. Attaching is a separate step, and parent must be non-null
    // when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a break leaves this block it holds the ID that
    // failed. The return inside the block is the only way out without an exception.
    missingId: {
      id = R.id.menu_item_agentInfo_container;
      // findChildViewById searches the root's descendants but not the root itself. A view with the
      // right ID but the wrong class fails the assignment with ClassCastException rather than
      // reaching the null check.
      LinearLayout menuItemAgentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAgentInfoContainer == null) {
        break missingId;
      }

      id = R.id.menu_item_agent_subtitle;
      TextView menuItemAgentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAgentSubtitle == null) {
        break missingId;
      }

      id = R.id.menu_item_agent_title;
      TextView menuItemAgentTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAgentTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_badge;
      TextView menuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadge == null) {
        break missingId;
      }

      id = R.id.menu_item_badge_loading_indicator;
      ProgressBar menuItemBadgeLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadgeLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.menu_item_badge_refresh_indicator;
      ImageView menuItemBadgeRefreshIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadgeRefreshIndicator == null) {
        break missingId;
      }

      id = R.id.menu_item_empty_title;
      TextView menuItemEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEmptyTitle == null) {
        break missingId;
      }

      // The entry field is the root itself, taken by cast with no lookup or null check, so it can
      // never be the reported missing view.
      RelativeLayout menuItemEntry = (RelativeLayout) rootView;

      id = R.id.menu_item_icon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menu_item_icon_container;
      LinearLayout menuItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIconContainer == null) {
        break missingId;
      }

      id = R.id.menu_item_no_icon_filler;
      View menuItemNoIconFiller = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNoIconFiller == null) {
        break missingId;
      }

      id = R.id.menu_item_title;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.menu_item_title_decor;
      TextView menuItemTitleDecor = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitleDecor == null) {
        break missingId;
      }

      // All thirteen lookups succeeded by this point. The root is passed twice, once as the root
      // and once as menuItemEntry.
      return new MenuItemBinding((RelativeLayout) rootView, menuItemAgentInfoContainer,
          menuItemAgentSubtitle, menuItemAgentTitle, menuItemBadge, menuItemBadgeLoadingIndicator,
          menuItemBadgeRefreshIndicator, menuItemEmptyTitle, menuItemEntry, menuItemIcon,
          menuItemIconContainer, menuItemNoIconFiller, menuItemTitle, menuItemTitleDecor);
    }
    // Converts the numeric ID to its package-qualified resource name, so the message names the
    // view. If both menu_item_badge and menu_item_icon are absent, only the badge is reported,
    // because its check comes first and the later ones never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
