/*
 * Binds the views of a layout with a FrameLayout root to typed fields: text labels, two toolbars,
 * a RecyclerView, two buttons and a TCPAClickableTextContainer. inflate builds the layout and
 * passes it to bind, which looks up each required child by ID in a fixed order. bind either
 * returns a binding holding all of them or throws naming the first ID it could not find. The
 * fields are final, so callers read them directly once the binding exists.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.leadform.R_2;
import com.belvelix.leadform.ui.TCPAClickableTextContainer;

public final class ActivityMightAlsoLikeUpliftBinding implements ViewBinding {
  /**
   * The layout's root; returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agentWillContactYou;

  @NonNull
  public final AppBarLayout bottomToolbar;

  @NonNull
  public final AppCompatButton noThanksButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton requestMoreDetailsButton;

  @NonNull
  public final TCPAClickableTextContainer tcpaComposeView;

  @NonNull
  public final TextView tcpaNoticeText;

  @NonNull
  public final Toolbar topNavigationToolbar;

  @NonNull
  public final TextView youMayAlsoLikeLabel;

  @NonNull
  public final TextView youMayAlsoLikeSelected;

  private ActivityMightAlsoLikeUpliftBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agentWillContactYou, @NonNull AppBarLayout bottomToolbar,
      @NonNull AppCompatButton noThanksButton, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatButton requestMoreDetailsButton,
      @NonNull TCPAClickableTextContainer tcpaComposeView, @NonNull TextView tcpaNoticeText,
      @NonNull Toolbar topNavigationToolbar, @NonNull TextView youMayAlsoLikeLabel,
      @NonNull TextView youMayAlsoLikeSelected) {
    this.rootView = rootView;
    this.agentWillContactYou = agentWillContactYou;
    this.bottomToolbar = bottomToolbar;
    this.noThanksButton = noThanksButton;
    this.recyclerView = recyclerView;
    this.requestMoreDetailsButton = requestMoreDetailsButton;
    this.tcpaComposeView = tcpaComposeView;
    this.tcpaNoticeText = tcpaNoticeText;
    this.topNavigationToolbar = topNavigationToolbar;
    this.youMayAlsoLikeLabel = youMayAlsoLikeLabel;
    this.youMayAlsoLikeSelected = youMayAlsoLikeSelected;
  }

  /**
   * Returns the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMightAlsoLikeUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMightAlsoLikeUpliftBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it; the view
    // is added below only when asked, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R_2.layout.activity_might_also_like_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMightAlsoLikeUpliftBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup it still names the view
    // that was missing.
    int id;
    // Each null lookup breaks out of this block, skipping the return and falling through to the
    // throw, and later IDs are not checked. For example, if bottom_toolbar is absent, id stays
    // R_2.id.bottom_toolbar and the exception names that resource.
    missingId: {
      id = R_2.id.agent_will_contact_you;
      TextView agentWillContactYou = ViewBindings.findChildViewById(rootView, id);
      if (agentWillContactYou == null) {
        break missingId;
      }

      id = R_2.id.bottom_toolbar;
      AppBarLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R_2.id.no_thanks_button;
      AppCompatButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R_2.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R_2.id.request_more_details_button;
      AppCompatButton requestMoreDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestMoreDetailsButton == null) {
        break missingId;
      }

      id = R_2.id.tcpa_compose_view;
      TCPAClickableTextContainer tcpaComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tcpaComposeView == null) {
        break missingId;
      }

      id = R_2.id.tcpa_notice_text;
      TextView tcpaNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tcpaNoticeText == null) {
        break missingId;
      }

      id = R_2.id.top_navigation_toolbar;
      Toolbar topNavigationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationToolbar == null) {
        break missingId;
      }

      id = R_2.id.you_may_also_like_label;
      TextView youMayAlsoLikeLabel = ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeLabel == null) {
        break missingId;
      }

      id = R_2.id.you_may_also_like_selected;
      TextView youMayAlsoLikeSelected = ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException, after every lookup has succeeded.
      return new ActivityMightAlsoLikeUpliftBinding((FrameLayout) rootView, agentWillContactYou,
          bottomToolbar, noThanksButton, recyclerView, requestMoreDetailsButton, tcpaComposeView,
          tcpaNoticeText, topNavigationToolbar, youMayAlsoLikeLabel, youMayAlsoLikeSelected);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
