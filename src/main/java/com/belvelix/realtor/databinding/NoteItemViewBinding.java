/*
 * Gives typed access to eight child views of the note_item_view layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks up each child
 * by ID in a fixed order. It either constructs the binding with all of them or throws, naming the
 * first ID it could not find, so a returned binding has no null field.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class NoteItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView avatarComposeView;

  @NonNull
  public final FrameLayout avatarContainer;

  /**
   * A second ComposeView, found by its own ID. Only the ID tells it apart from avatarComposeView,
   * since the types match.
   */
  @NonNull
  public final ComposeView composeFooter;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView initialsAvatarImage;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView name;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup has
   * succeeded.
   */
  private NoteItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView avatarComposeView, @NonNull FrameLayout avatarContainer,
      @NonNull ComposeView composeFooter, @NonNull TextView date,
      @NonNull TextView initialsAvatarImage, @NonNull TextView message,
      @NonNull ImageButton moreButton, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatarComposeView = avatarComposeView;
    this.avatarContainer = avatarContainer;
    this.composeFooter = composeFooter;
    this.date = date;
    this.initialsAvatarImage = initialsAvatarImage;
    this.message = message;
    this.moreButton = moreButton;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached, with layout params built without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.note_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // break exits this block to the throw, so the return inside is the only path that yields a
    // binding.
    missingId: {
      id = R.id.avatar_compose_view;
      // The generic result is cast to ComposeView on assignment. A view of another type under this
      // ID throws ClassCastException instead of being reported as missing.
      ComposeView avatarComposeView = ViewBindings.findChildViewById(rootView, id);
      if (avatarComposeView == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.compose_footer;
      ComposeView composeFooter = ViewBindings.findChildViewById(rootView, id);
      if (composeFooter == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.initials_avatar_image;
      TextView initialsAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (initialsAvatarImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a root of the wrong type is.
      return new NoteItemViewBinding((ConstraintLayout) rootView, avatarComposeView, avatarContainer,
          composeFooter, date, initialsAvatarImage, message, moreButton, name);
    }
    // Example: if the date view is absent, the first three lookups pass and the fourth breaks with
    // id set to R.id.date. The message then ends with a name of the form package:id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
