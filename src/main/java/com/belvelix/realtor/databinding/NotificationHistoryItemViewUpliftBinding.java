/*
 * Gives typed access to eighteen child views of the notification_history_item_view_uplift layout,
 * whose root must be a FrameLayout. Either inflate overload builds the tree and passes its root to
 * bind. bind finds each child by ID in a fixed order, stopping at the first that is absent and
 * throwing with that ID's resource name. Only when all eighteen are found does it cast the root
 * and call the private constructor. A returned binding therefore never has a null field, and it
 * keeps the same view references for its lifetime.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class NotificationHistoryItemViewUpliftBinding implements ViewBinding {
  /**
   * Comes from the cast at the end of bind, not from a lookup, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * endGuideline and startGuideline are both Guidelines found by separate IDs. If the layout
   * swapped their IDs, bind would still succeed, because only the type is checked.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout firstRowContainer;

  @NonNull
  public final LinearLayout llPrimarySecondaryTextContainer;

  /**
   * Background and foreground are both RelativeLayouts looked up by separate IDs. bind's type
   * checks cannot tell them apart, so the layout IDs alone decide which is which.
   */
  @NonNull
  public final RelativeLayout notificationHistoryItemBackground;

  @NonNull
  public final ConstraintLayout notificationHistoryItemConstraintLayout;

  /**
   * Eight of the fields are plain TextViews. A mix-up of their IDs in the layout would bind
   * without error and only show up as text in the wrong place.
   */
  @NonNull
  public final TextView notificationHistoryItemDeleteText;

  @NonNull
  public final RelativeLayout notificationHistoryItemForeground;

  @NonNull
  public final CardView notificationImageCardView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationItemTitleTextView;

  @NonNull
  public final TextView notificationPrimaryTextView;

  @NonNull
  public final TextView notificationSecondaryTextView;

  @NonNull
  public final TextView notificationSeparatorTextView;

  @NonNull
  public final TextView notificationSubTextView;

  @NonNull
  public final TextView notificationTimestampTextView;

  @NonNull
  public final ImageView priceIncreaseDecreaseImageView;

  @NonNull
  public final TextView priceReducedIncreasedTextView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private; bind is the only caller. It passes the root plus the eighteen views in declaration
   * order, each already checked for null.
   */
  private NotificationHistoryItemViewUpliftBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout firstRowContainer,
      @NonNull LinearLayout llPrimarySecondaryTextContainer,
      @NonNull RelativeLayout notificationHistoryItemBackground,
      @NonNull ConstraintLayout notificationHistoryItemConstraintLayout,
      @NonNull TextView notificationHistoryItemDeleteText,
      @NonNull RelativeLayout notificationHistoryItemForeground,
      @NonNull CardView notificationImageCardView, @NonNull ImageView notificationImageView,
      @NonNull TextView notificationItemTitleTextView, @NonNull TextView notificationPrimaryTextView,
      @NonNull TextView notificationSecondaryTextView,
      @NonNull TextView notificationSeparatorTextView, @NonNull TextView notificationSubTextView,
      @NonNull TextView notificationTimestampTextView,
      @NonNull ImageView priceIncreaseDecreaseImageView,
      @NonNull TextView priceReducedIncreasedTextView, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.firstRowContainer = firstRowContainer;
    this.llPrimarySecondaryTextContainer = llPrimarySecondaryTextContainer;
    this.notificationHistoryItemBackground = notificationHistoryItemBackground;
    this.notificationHistoryItemConstraintLayout = notificationHistoryItemConstraintLayout;
    this.notificationHistoryItemDeleteText = notificationHistoryItemDeleteText;
    this.notificationHistoryItemForeground = notificationHistoryItemForeground;
    this.notificationImageCardView = notificationImageCardView;
    this.notificationImageView = notificationImageView;
    this.notificationItemTitleTextView = notificationItemTitleTextView;
    this.notificationPrimaryTextView = notificationPrimaryTextView;
    this.notificationSecondaryTextView = notificationSecondaryTextView;
    this.notificationSeparatorTextView = notificationSeparatorTextView;
    this.notificationSubTextView = notificationSubTextView;
    this.notificationTimestampTextView = notificationTimestampTextView;
    this.priceIncreaseDecreaseImageView = priceIncreaseDecreaseImageView;
    this.priceReducedIncreasedTextView = priceReducedIncreasedTextView;
    this.startGuideline = startGuideline;
  }

  /**
   * Returns FrameLayout rather than View, so callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHistoryItemViewUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, with layout params built
    // without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHistoryItemViewUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only shapes layout params here. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.notification_history_item_view_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHistoryItemViewUpliftBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block to the throw, skipping the return. Views after
    // the failing one are never looked up.
    missingId: {
      id = R.id.end_guideline;
      // If rootView is not a ViewGroup, findChildViewById finds nothing. bind then throws naming
      // end_guideline, even though the root is the cause.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.first_row_container;
      // The generic result is cast to ConstraintLayout on assignment. A view of another type under
      // this ID throws ClassCastException instead of being reported as missing.
      ConstraintLayout firstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstRowContainer == null) {
        break missingId;
      }

      id = R.id.ll_primary_secondary_text_container;
      LinearLayout llPrimarySecondaryTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrimarySecondaryTextContainer == null) {
        break missingId;
      }

      id = R.id.notification_history_item_background;
      RelativeLayout notificationHistoryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryItemBackground == null) {
        break missingId;
      }

      id = R.id.notification_history_item_constraint_layout;
      // Each step sets id before its lookup, so when a break happens id names exactly the view
      // that failed.
      ConstraintLayout notificationHistoryItemConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryItemConstraintLayout == null) {
        break missingId;
      }

      id = R.id.notification_history_item_delete_text;
      TextView notificationHistoryItemDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryItemDeleteText == null) {
        break missingId;
      }

      id = R.id.notification_history_item_foreground;
      RelativeLayout notificationHistoryItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryItemForeground == null) {
        break missingId;
      }

      id = R.id.notification_image_card_view;
      // CardView and ImageView here are separate lookups. Finding the card does not imply the
      // image inside it exists, so both are checked.
      CardView notificationImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageCardView == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notification_item_title_text_view;
      TextView notificationItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.notification_primary_text_view;
      TextView notificationPrimaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationPrimaryTextView == null) {
        break missingId;
      }

      id = R.id.notification_secondary_text_view;
      TextView notificationSecondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSecondaryTextView == null) {
        break missingId;
      }

      id = R.id.notification_separator_text_view;
      TextView notificationSeparatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSeparatorTextView == null) {
        break missingId;
      }

      id = R.id.notification_sub_text_view;
      TextView notificationSubTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationSubTextView == null) {
        break missingId;
      }

      id = R.id.notification_timestamp_text_view;
      TextView notificationTimestampTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTimestampTextView == null) {
        break missingId;
      }

      id = R.id.price_increase_decrease_image_view;
      ImageView priceIncreaseDecreaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (priceIncreaseDecreaseImageView == null) {
        break missingId;
      }

      id = R.id.price_reduced_increased_text_view;
      TextView priceReducedIncreasedTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceReducedIncreasedTextView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed. A non-FrameLayout root with
      // every child present throws ClassCastException here rather than a missing-view error.
      return new NotificationHistoryItemViewUpliftBinding((FrameLayout) rootView, endGuideline,
          firstRowContainer, llPrimarySecondaryTextContainer, notificationHistoryItemBackground,
          notificationHistoryItemConstraintLayout, notificationHistoryItemDeleteText,
          notificationHistoryItemForeground, notificationImageCardView, notificationImageView,
          notificationItemTitleTextView, notificationPrimaryTextView, notificationSecondaryTextView,
          notificationSeparatorTextView, notificationSubTextView, notificationTimestampTextView,
          priceIncreaseDecreaseImageView, priceReducedIncreasedTextView, startGuideline);
    }
    // Example: if notification_timestamp_text_view is absent, the fourteen earlier lookups pass
    // and the fifteenth breaks with id set to R.id.notification_timestamp_text_view. The last
    // three lookups never run, and the message ends with a name of the form
    // package:id/notification_timestamp_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
