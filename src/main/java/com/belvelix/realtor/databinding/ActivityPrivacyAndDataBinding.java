/*
 * Binds the activity_privacy_and_data screen, a LinearLayout root, to its app bar and toolbar and
 * to three sections: an opt-out switch, a privacy notice and a warning. Each section is a
 * RelativeLayout container with a label. Inflate builds the tree and passes it to bind. Bind
 * checks nine ids in a fixed order and either returns a binding holding all of them or throws for
 * the first one that is absent. Callers can reach a section as a whole through its container
 * field, or its parts through the label and switch fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

public final class ActivityPrivacyAndDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The opt-out toggle; its state is read and changed through the SwitchCompat API, and its text
   * sits in the separate label below.
   */
  @NonNull
  public final SwitchCompat optOutSwitchBtn;

  /**
   * Container around the switch and its label, for acting on the row as one unit.
   */
  @NonNull
  public final RelativeLayout optOutSwitchBtnContainer;

  @NonNull
  public final TextView optOutSwitchBtnLabel;

  /**
   * Container and label pair for the privacy notice, bound separately so each can be changed on
   * its own.
   */
  @NonNull
  public final RelativeLayout privacyNoticeContainer;

  @NonNull
  public final TextView privacyNoticeLabel;

  @NonNull
  public final AppBarLayout topAppbarLayout;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * Container and label pair for the warning section.
   */
  @NonNull
  public final RelativeLayout warningContainer;

  @NonNull
  public final TextView warningLabel;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private ActivityPrivacyAndDataBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat optOutSwitchBtn,
      @NonNull RelativeLayout optOutSwitchBtnContainer, @NonNull TextView optOutSwitchBtnLabel,
      @NonNull RelativeLayout privacyNoticeContainer, @NonNull TextView privacyNoticeLabel,
      @NonNull AppBarLayout topAppbarLayout, @NonNull Toolbar topToolbar,
      @NonNull RelativeLayout warningContainer, @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.optOutSwitchBtn = optOutSwitchBtn;
    this.optOutSwitchBtnContainer = optOutSwitchBtnContainer;
    this.optOutSwitchBtnLabel = optOutSwitchBtnLabel;
    this.privacyNoticeContainer = privacyNoticeContainer;
    this.privacyNoticeLabel = privacyNoticeLabel;
    this.topAppbarLayout = topAppbarLayout;
    this.topToolbar = topToolbar;
    this.warningContainer = warningContainer;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means default layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given is used only for layout params at this step. The addView that follows is
    // the only attaching step, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_and_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAndDataBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The nine lookups run from top to bottom. The first that finds nothing sets the reported
      // id, and the lookups after it are skipped.
      id = R.id.opt_out_switch_btn;
      SwitchCompat optOutSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (optOutSwitchBtn == null) {
        break missingId;
      }

      id = R.id.opt_out_switch_btn_container;
      RelativeLayout optOutSwitchBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (optOutSwitchBtnContainer == null) {
        break missingId;
      }

      id = R.id.opt_out_switch_btn_label;
      TextView optOutSwitchBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (optOutSwitchBtnLabel == null) {
        break missingId;
      }

      id = R.id.privacy_notice_container;
      RelativeLayout privacyNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeContainer == null) {
        break missingId;
      }

      id = R.id.privacy_notice_label;
      TextView privacyNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyNoticeLabel == null) {
        break missingId;
      }

      id = R.id.top_appbar_layout;
      AppBarLayout topAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAppbarLayout == null) {
        break missingId;
      }

      // Example: with top_appbar_layout present but top_toolbar absent, six lookups succeed, and
      // then id is left as R.id.top_toolbar.
      id = R.id.top_toolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.warning_container;
      RelativeLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warning_label;
      TextView warningLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningLabel == null) {
        break missingId;
      }

      // All nine views were found. The root must be a LinearLayout for this cast to succeed.
      return new ActivityPrivacyAndDataBinding((LinearLayout) rootView, optOutSwitchBtn,
          optOutSwitchBtnContainer, optOutSwitchBtnLabel, privacyNoticeContainer,
          privacyNoticeLabel, topAppbarLayout, topToolbar, warningContainer, warningLabel);
    }
    // getResourceName turns the int id into package:type/entry form, e.g.
    // com.belvelix.realtor:id/warning_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
