/*
 * Holds typed references to the views of the activity_might_also_like layout, whose root is a
 * FrameLayout. Either inflate overload inflates the layout and hands the root to bind. bind finds
 * the thirteen required child views by id and passes them, with the root, to the private
 * constructor. If any one is absent, bind throws instead of returning a partial binding, so every
 * public field is set once and is never null afterward.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.leadform.R;
import com.belvelix.leadform.ui.TCPAClickableTextContainer;

public final class ActivityMightAlsoLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final TextView agentWillContactYou;
  
  @NonNull
  public final ComposeView arnConfirmationComposeView;
  
  @NonNull
  public final AppBarLayout bottomToolbar;
  
  @NonNull
  public final AppCompatButton noThanksButton;
  
  @NonNull
  public final RecyclerView recyclerView;
  
  @NonNull
  public final AppCompatButton requestMoreDetailsButton;
  
  @NonNull
  public final LinearLayout standardHeader;
  
  @NonNull
  public final TCPAClickableTextContainer tcpaComposeView;
  
  @NonNull
  public final TextView tcpaNoticeText;
  
  @NonNull
  public final TextView thankYouTitle;
  
  @NonNull
  public final Toolbar topNavigationToolbar;
  
  @NonNull
  public final TextView youMayAlsoLikeLabel;
  
  @NonNull
  public final TextView youMayAlsoLikeSelected;
  
  /**
   * Private so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityMightAlsoLikeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agentWillContactYou, @NonNull ComposeView arnConfirmationComposeView,
      @NonNull AppBarLayout bottomToolbar, @NonNull AppCompatButton noThanksButton,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatButton requestMoreDetailsButton,
      @NonNull LinearLayout standardHeader, @NonNull TCPAClickableTextContainer tcpaComposeView,
      @NonNull TextView tcpaNoticeText, @NonNull TextView thankYouTitle,
      @NonNull Toolbar topNavigationToolbar, @NonNull TextView youMayAlsoLikeLabel,
      @NonNull TextView youMayAlsoLikeSelected) {
    this.rootView = rootView;
    this.agentWillContactYou = agentWillContactYou;
    this.arnConfirmationComposeView = arnConfirmationComposeView;
    this.bottomToolbar = bottomToolbar;
    this.noThanksButton = noThanksButton;
    this.recyclerView = recyclerView;
    this.requestMoreDetailsButton = requestMoreDetailsButton;
    this.standardHeader = standardHeader;
    this.tcpaComposeView = tcpaComposeView;
    this.tcpaNoticeText = tcpaNoticeText;
    this.thankYouTitle = thankYouTitle;
    this.topNavigationToolbar = topNavigationToolbar;
    this.youMayAlsoLikeLabel = youMayAlsoLikeLabel;
    this.youMayAlsoLikeSelected = youMayAlsoLikeSelected;
  }
  
  /**
   * Returns the same FrameLayout object that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
  
  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached for the caller to place, for example with setContentView.
   */
  @NonNull
  public static ActivityMightAlsoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityMightAlsoLikeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here even when attachToParent is true: with attaching on, inflate
    // would return the parent rather than the new layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_might_also_like, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  /**
   * Checks the views in field order and stops at the first missing one; a view of the wrong class
   * fails its cast with a ClassCastException instead.
   */
  @NonNull
  public static ActivityMightAlsoLikeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried after a break.
    int id;
    missingId: {
      id = R.id.agent_will_contact_you;
      TextView agentWillContactYou = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agentWillContactYou == null) {
        break missingId;
      }
      id = R.id.arn_confirmation_compose_view;
      ComposeView arnConfirmationComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (arnConfirmationComposeView == null) {
        break missingId;
      }
      id = R.id.bottom_toolbar;
      AppBarLayout bottomToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      id = R.id.no_thanks_button;
      AppCompatButton noThanksButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.request_more_details_button;
      AppCompatButton requestMoreDetailsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (requestMoreDetailsButton == null) {
        break missingId;
      }
      id = R.id.standard_header;
      LinearLayout standardHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (standardHeader == null) {
        break missingId;
      }
      id = R.id.tcpa_compose_view;
      TCPAClickableTextContainer tcpaComposeView = (TCPAClickableTextContainer) ViewBindings.findChildViewById(rootView, id);
      if (tcpaComposeView == null) {
        break missingId;
      }
      id = R.id.tcpa_notice_text;
      TextView tcpaNoticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tcpaNoticeText == null) {
        break missingId;
      }
      id = R.id.thank_you_title;
      TextView thankYouTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thankYouTitle == null) {
        break missingId;
      }
      id = R.id.top_navigation_toolbar;
      Toolbar topNavigationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (topNavigationToolbar == null) {
        break missingId;
      }
      id = R.id.you_may_also_like_label;
      TextView youMayAlsoLikeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeLabel == null) {
        break missingId;
      }
      id = R.id.you_may_also_like_selected;
      TextView youMayAlsoLikeSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youMayAlsoLikeSelected == null) {
        break missingId;
      }
      // The root itself must be a FrameLayout; the cast throws otherwise, even when all children
      // were found.
      return new ActivityMightAlsoLikeBinding((FrameLayout) rootView, agentWillContactYou,
          arnConfirmationComposeView, bottomToolbar, noThanksButton, recyclerView,
          requestMoreDetailsButton, standardHeader, tcpaComposeView, tcpaNoticeText, thankYouTitle,
          topNavigationToolbar, youMayAlsoLikeLabel, youMayAlsoLikeSelected);
    }
    // Example: if tcpa_notice_text is absent, the first eight lookups succeed, the ninth breaks
    // out with id still equal to R.id.tcpa_notice_text, and the message ends with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the crash message names the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
