/*
 * Holds typed references to the message_bar layout's action and text views and its root container.
 * Both inflate overloads inflate R.layout.message_bar and pass the result to bind, which looks up
 * the two required children in order and builds the binding through the private constructor.
 * viewContainer and the root are the same RelativeLayout object.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class MessageBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageAction;

  @NonNull
  public final TextView messageText;

  /**
   * Taken in bind by casting the root, not by ID lookup, so it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewContainer;

  private MessageBarBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageAction,
      @NonNull TextView messageText, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.messageAction = messageAction;
    this.messageText = messageText;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches afterwards only if asked. parent must be non-null when
    // attachToParent is true. A bind failure then happens after the view was already added.
    View root = inflater.inflate(R.layout.message_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If message_action is missing, its ID is reported even when message_text is missing too,
    // because the checks stop at the first failure.
    missingId: {
      id = R.id.message_action;
      TextView messageAction = ViewBindings.findChildViewById(rootView, id);
      if (messageAction == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No lookup or null check here, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new MessageBarBinding((RelativeLayout) rootView, messageAction, messageText,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
