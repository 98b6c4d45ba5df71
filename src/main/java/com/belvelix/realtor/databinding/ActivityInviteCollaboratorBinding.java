/*
 * Binds the activity_invite_collaborator screen, a ConstraintLayout root, to typed fields for its
 * app bar, toolbar, header image, send button and the name and email input groups. Inflate builds
 * the tree, and bind finds each required view in a fixed order, stopping at the first one that is
 * absent. The private constructor then stores the views, so a returned binding has every field
 * set. Callers read the name and email text through the TextInputEditText fields and show errors
 * or hints through the matching TextInputLayout fields, because each is looked up by its own id.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.R;

public final class ActivityInviteCollaboratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonSendInvitation;

  @NonNull
  public final ImageView coBuyerHeaderImage;

  @NonNull
  public final TextView emailLabelTextView;

  @NonNull
  public final TextView emailSubtext;

  /**
   * Holds the editable email text; the wrapping layout below is a separate view with its own id.
   */
  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextView enterTheEmailMessage;

  @NonNull
  public final TextView nameLabelTextView;

  @NonNull
  public final TextView nameSubtext;

  /**
   * Holds the editable name text; its wrapping layout is bound on its own.
   */
  @NonNull
  public final TextInputEditText nameTextInputEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind after every lookup has succeeded, which is what makes the NonNull fields
   * hold.
   */
  private ActivityInviteCollaboratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button buttonSendInvitation,
      @NonNull ImageView coBuyerHeaderImage, @NonNull TextView emailLabelTextView,
      @NonNull TextView emailSubtext, @NonNull TextInputEditText emailTextInputEditText,
      @NonNull TextInputLayout emailTextInputLayout, @NonNull TextView enterTheEmailMessage,
      @NonNull TextView nameLabelTextView, @NonNull TextView nameSubtext,
      @NonNull TextInputEditText nameTextInputEditText, @NonNull TextInputLayout nameTextInputLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonSendInvitation = buttonSendInvitation;
    this.coBuyerHeaderImage = coBuyerHeaderImage;
    this.emailLabelTextView = emailLabelTextView;
    this.emailSubtext = emailSubtext;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.enterTheEmailMessage = enterTheEmailMessage;
    this.nameLabelTextView = nameLabelTextView;
    this.nameSubtext = nameSubtext;
    this.nameTextInputEditText = nameTextInputEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; addView below is the sole
    // attaching step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_collaborator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCollaboratorBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order. The first view that is absent ends the search, and the
      // views after it are never checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_send_invitation;
      Button buttonSendInvitation = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInvitation == null) {
        break missingId;
      }

      id = R.id.co_buyer_header_image;
      ImageView coBuyerHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerHeaderImage == null) {
        break missingId;
      }

      id = R.id.email_label_text_view;
      TextView emailLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailLabelTextView == null) {
        break missingId;
      }

      id = R.id.email_subtext;
      TextView emailSubtext = ViewBindings.findChildViewById(rootView, id);
      if (emailSubtext == null) {
        break missingId;
      }

      // Example: if the layout lacked email_text_input_edit_text, the five lookups before it would
      // succeed, then id would stay R.id.email_text_input_edit_text and the error would name that
      // id.
      id = R.id.email_text_input_edit_text;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.email_text_input_layout;
      TextInputLayout emailTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputLayout == null) {
        break missingId;
      }

      id = R.id.enter_the_email_message;
      TextView enterTheEmailMessage = ViewBindings.findChildViewById(rootView, id);
      if (enterTheEmailMessage == null) {
        break missingId;
      }

      id = R.id.name_label_text_view;
      TextView nameLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameLabelTextView == null) {
        break missingId;
      }

      id = R.id.name_subtext;
      TextView nameSubtext = ViewBindings.findChildViewById(rootView, id);
      if (nameSubtext == null) {
        break missingId;
      }

      id = R.id.name_text_input_edit_text;
      TextInputEditText nameTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputEditText == null) {
        break missingId;
      }

      id = R.id.name_text_input_layout;
      TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameTextInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast requires a ConstraintLayout
      // root, or it throws ClassCastException.
      return new ActivityInviteCollaboratorBinding((ConstraintLayout) rootView, appbar,
          buttonSendInvitation, coBuyerHeaderImage, emailLabelTextView, emailSubtext,
          emailTextInputEditText, emailTextInputLayout, enterTheEmailMessage, nameLabelTextView,
          nameSubtext, nameTextInputEditText, nameTextInputLayout, toolbar);
    }
    // Only reached through a break, so id holds the id whose lookup failed. getResourceName gives
    // its full name, e.g. com.belvelix.realtor:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
