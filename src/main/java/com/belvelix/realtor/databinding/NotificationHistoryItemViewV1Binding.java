/*
 * Holds typed references to the seventeen required child views of the
 * notification_history_item_view_v1 layout, whose root is taken to be a FrameLayout. Both inflate
 * overloads end in bind: the layout is inflated unattached, added to the parent only on request,
 * and then searched by ID. bind fills the holder only if it finds every view, checking them in a
 * fixed order, so a returned instance never has a null field. The first gap aborts with a
 * NullPointerException carrying that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class NotificationHistoryItemViewV1Binding {
  /**
   * Kept private behind getRoot and typed FrameLayout to match the cast in bind, the only place an
   * instance is built.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both guidelines are required like any other view: bind fails when either is missing, although
   * this class only stores them.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout firstRowContainer;

  @NonNull
  public final LinearLayout llPrimarySecondaryTextContainer;

  /**
   * Background and foreground are distinct RelativeLayouts found by their own IDs; bind looks for
   * the background first, so with both missing the error names
   * notification_history_item_background.
   */
  @NonNull
  public final RelativeLayout notificationHistoryItemBackground;

  @NonNull
  public final ConstraintLayout notificationHistoryItemConstraintLayout;

  @NonNull
  public final TextView notificationHistoryItemDeleteText;

  @NonNull
  public final RelativeLayout notificationHistoryItemForeground;

  @NonNull
  public final ConstraintLayout notificationImageCardView;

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
   * Private, so every instance passes through bind's checks. The parameter order here must match
   * the argument order in bind's return statement, because several parameters share a type and a
   * swap would still compile.
   */
  private NotificationHistoryItemViewV1Binding(@NonNull FrameLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ConstraintLayout firstRowContainer,
      @NonNull LinearLayout llPrimarySecondaryTextContainer,
      @NonNull RelativeLayout notificationHistoryItemBackground,
      @NonNull ConstraintLayout notificationHistoryItemConstraintLayout,
      @NonNull TextView notificationHistoryItemDeleteText,
      @NonNull RelativeLayout notificationHistoryItemForeground,
      @NonNull ConstraintLayout notificationImageCardView,
      @NonNull TextView notificationItemTitleTextView,
      @NonNull TextView notificationPrimaryTextView,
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
   * Returns the view handed to bind: the freshly inflated root when reached through inflate, or
   * whatever view a caller bound directly.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHistoryItemViewV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHistoryItemViewV1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false so inflate returns the layout root instead of the parent;
    // parent still supplies layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.notification_history_item_view_v1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument inflate passes false
      // with a null parent, so it never dereferences parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHistoryItemViewV1Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first gap: if notification_sub_text_view
      // is absent, the twelve earlier views were found, id is left at that ID and the remaining
      // four lookups never run.
      id = R.id.endGuideline;
      // findChildViewById is generic, so the cast to Guideline happens at this assignment; a view
      // of another class under this ID throws ClassCastException rather than reaching the break.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.firstRowContainer;
      ConstraintLayout firstRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstRowContainer == null) {
        break missingId;
      }

      id = R.id.llPrimarySecondaryTextContainer;
      LinearLayout llPrimarySecondaryTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPrimarySecondaryTextContainer == null) {
        break missingId;
      }

      id = R.id.notification_history_item_background;
      // Each step follows the same pattern of assignment, null check and break. A new required
      // view needs a step here, a field, and a constructor parameter in matching positions.
      RelativeLayout notificationHistoryItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryItemBackground == null) {
        break missingId;
      }

      id = R.id.notification_history_item_constraintLayout;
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
      ConstraintLayout notificationImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageCardView == null) {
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

      id = R.id.priceIncreaseDecreaseImageView;
      ImageView priceIncreaseDecreaseImageView = ViewBindings.findChildViewById(rootView, id);
      if (priceIncreaseDecreaseImageView == null) {
        break missingId;
      }

      id = R.id.priceReducedIncreasedTextView;
      TextView priceReducedIncreasedTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceReducedIncreasedTextView == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all seventeen
      // lookups have succeeded.
      return new NotificationHistoryItemViewV1Binding((FrameLayout) rootView, endGuideline,
          firstRowContainer, llPrimarySecondaryTextContainer, notificationHistoryItemBackground,
          notificationHistoryItemConstraintLayout, notificationHistoryItemDeleteText,
          notificationHistoryItemForeground, notificationImageCardView,
          notificationItemTitleTextView, notificationPrimaryTextView, notificationSecondaryTextView,
          notificationSeparatorTextView, notificationSubTextView, notificationTimestampTextView,
          priceIncreaseDecreaseImageView, priceReducedIncreasedTextView, startGuideline);
    }
    // Reached only by a break; the numeric id is turned into its full resource name so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
