/*
 * Wraps the post-connection overlay layout as one object with typed fields: a FrameLayout root
 * with an agent name, agent photo, close button, a RelativeLayout container and guide text. Either
 * inflate variant builds the view tree and passes it to bind. bind looks up each required child by
 * ID. It either returns a binding holding all of them or throws an exception naming the first ID
 * it could not find. Every field is set once at construction, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class PostConnectionUserGuideSrpOverlayBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as FrameLayout, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView postConnectionAgentName;

  @NonNull
  public final ImageView postConnectionAgentPhoto;

  @NonNull
  public final ImageView postConnectionCloseButton;

  @NonNull
  public final RelativeLayout postConnectionOverlayLayout;

  @NonNull
  public final TextView postConnectionUserGuideText;

  private PostConnectionUserGuideSrpOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView postConnectionAgentName, @NonNull ImageView postConnectionAgentPhoto,
      @NonNull ImageView postConnectionCloseButton,
      @NonNull RelativeLayout postConnectionOverlayLayout,
      @NonNull TextView postConnectionUserGuideText) {
    this.rootView = rootView;
    this.postConnectionAgentName = postConnectionAgentName;
    this.postConnectionAgentPhoto = postConnectionAgentPhoto;
    this.postConnectionCloseButton = postConnectionCloseButton;
    this.postConnectionOverlayLayout = postConnectionOverlayLayout;
    this.postConnectionUserGuideText = postConnectionUserGuideText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostConnectionUserGuideSrpOverlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostConnectionUserGuideSrpOverlayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater uses parent only to build layout params;
    // the attach is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.post_connection_user_guide_srp_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostConnectionUserGuideSrpOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after any break it still holds the ID that was missing. The
    // checks run in field order, so if both the name and the photo are missing, the name's ID is
    // reported.
    missingId: {
      id = R.id.post_connection_agent_name;
      TextView postConnectionAgentName = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionAgentName == null) {
        break missingId;
      }

      id = R.id.post_connection_agent_photo;
      ImageView postConnectionAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionAgentPhoto == null) {
        break missingId;
      }

      id = R.id.post_connection_close_button;
      ImageView postConnectionCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionCloseButton == null) {
        break missingId;
      }

      id = R.id.post_connection_overlay_layout;
      RelativeLayout postConnectionOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionOverlayLayout == null) {
        break missingId;
      }

      id = R.id.post_connection_user_guide_text;
      TextView postConnectionUserGuideText = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionUserGuideText == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of any other type ends in a ClassCastException
      // rather than the missing-view exception.
      return new PostConnectionUserGuideSrpOverlayBinding((FrameLayout) rootView,
          postConnectionAgentName, postConnectionAgentPhoto, postConnectionCloseButton,
          postConnectionOverlayLayout, postConnectionUserGuideText);
    }
    // Reached only by a break; getResourceName turns the numeric ID back into its resource name,
    // so the message ends in something like id/post_connection_agent_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
