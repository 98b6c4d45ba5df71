/*
 * Wraps the fragment_notification_history layout in eight typed view references: text views, a
 * RecyclerView, a progress bar, an app bar with its toolbar, and the root ConstraintLayout under a
 * second name. inflate creates the hierarchy and forwards its root to bind. bind resolves seven
 * children by id, reuses the root for the eighth, and throws on the first lookup that fails. The
 * private constructor only stores what bind found, so every field is non-null once an instance
 * exists.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.belvelix.androidlib.presentation.ui.view.CustomProgressBar;
import com.belvelix.realtor.R;

public final class FragmentNotificationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beTheFirstToKnowTextView;

  @NonNull
  public final TextView getNotificationsTextView;

  /**
   * This is the same object as rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout notificationHistoryFragmentConstraintLayout;

  @NonNull
  public final TextView notificationHistoryFragmentToolbarTitleTextView;

  @NonNull
  public final RecyclerView notificationHistoryRecyclerView;

  @NonNull
  public final CustomProgressBar notificationProgressbar;

  @NonNull
  public final AppBarLayout topAppbarLayout;

  @NonNull
  public final MaterialToolbar topToolbar;

  /**
   * The constructor receives the root twice, as rootView and as
   * notificationHistoryFragmentConstraintLayout, and validates no argument.
   */
  private FragmentNotificationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beTheFirstToKnowTextView, @NonNull TextView getNotificationsTextView,
      @NonNull ConstraintLayout notificationHistoryFragmentConstraintLayout,
      @NonNull TextView notificationHistoryFragmentToolbarTitleTextView,
      @NonNull RecyclerView notificationHistoryRecyclerView,
      @NonNull CustomProgressBar notificationProgressbar, @NonNull AppBarLayout topAppbarLayout,
      @NonNull MaterialToolbar topToolbar) {
    this.rootView = rootView;
    this.beTheFirstToKnowTextView = beTheFirstToKnowTextView;
    this.getNotificationsTextView = getNotificationsTextView;
    this.notificationHistoryFragmentConstraintLayout = notificationHistoryFragmentConstraintLayout;
    this.notificationHistoryFragmentToolbarTitleTextView = notificationHistoryFragmentToolbarTitleTextView;
    this.notificationHistoryRecyclerView = notificationHistoryRecyclerView;
    this.notificationProgressbar = notificationProgressbar;
    this.topAppbarLayout = topAppbarLayout;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so bind sees the inflated root either way. A null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.fragment_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each of the seven possible breaks comes right after id is set, so the value read after the
    // block is defined on every path.
    missingId: {
      id = R.id.be_the_first_to_know_text_view;
      TextView beTheFirstToKnowTextView = ViewBindings.findChildViewById(rootView, id);
      if (beTheFirstToKnowTextView == null) {
        break missingId;
      }

      id = R.id.get_notifications_text_view;
      TextView getNotificationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (getNotificationsTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field is taken by casting rootView
      // instead. No id is assigned and no break can happen at this step.
      ConstraintLayout notificationHistoryFragmentConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.notification_history_fragment_toolbar_title_text_view;
      TextView notificationHistoryFragmentToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryFragmentToolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.notification_history_recycler_view;
      RecyclerView notificationHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.notification_progressbar;
      CustomProgressBar notificationProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (notificationProgressbar == null) {
        break missingId;
      }

      id = R.id.top_appbar_layout;
      AppBarLayout topAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarLayout == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      // All seven views were found. The root is cast to ConstraintLayout for both rootView and the
      // duplicate field, and a root of another type throws ClassCastException before the
      // constructor runs.
      return new FragmentNotificationHistoryBinding((ConstraintLayout) rootView,
          beTheFirstToKnowTextView, getNotificationsTextView,
          notificationHistoryFragmentConstraintLayout, notificationHistoryFragmentToolbarTitleTextView,
          notificationHistoryRecyclerView, notificationProgressbar, topAppbarLayout, topToolbar);
    }
    // For a missing recycler view, for example, the message ends with the resource name in
    // package:id/notification_history_recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
