/*
 * Binds the activity_post_connection screen, whose root is a ConstraintLayout, to three views: a
 * PostConnectionAgentInfoView, a top toolbar and the tv_my_agent text. Inflate builds the tree and
 * passes it to bind. Bind finds the three views in order and fails with the first missing id, so a
 * binding exists only when all three are present.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;
import com.belvelix.realtor.assignedagent.view.PostConnectionAgentInfoView;

public final class ActivityPostConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own agent info view, so the layout element with this id must be that class
   * or a subclass of it.
   */
  @NonNull
  public final PostConnectionAgentInfoView postConnectionAgentInfoView;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final TextView tvMyAgent;

  /**
   * Only bind calls this, and only after each view has been found.
   */
  private ActivityPostConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PostConnectionAgentInfoView postConnectionAgentInfoView,
      @NonNull Toolbar topToolbar, @NonNull TextView tvMyAgent) {
    this.rootView = rootView;
    this.postConnectionAgentInfoView = postConnectionAgentInfoView;
    this.topToolbar = topToolbar;
    this.tvMyAgent = tvMyAgent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater; the addView below attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_post_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostConnectionBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The generic lookup returns the type of the local variable. A view of another class under
      // this id throws ClassCastException on assignment rather than being treated as missing.
      id = R.id.post_connection_agent_info_view;
      PostConnectionAgentInfoView postConnectionAgentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionAgentInfoView == null) {
        break missingId;
      }

      // Reached only if the agent info view was found; an absent toolbar is reported by its own
      // id.
      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.tv_my_agent;
      TextView tvMyAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAgent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new ActivityPostConnectionBinding((ConstraintLayout) rootView,
          postConnectionAgentInfoView, topToolbar, tvMyAgent);
    }
    // id still holds the id whose lookup failed, reported by full name, e.g.
    // com.belvelix.realtor:id/top_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
