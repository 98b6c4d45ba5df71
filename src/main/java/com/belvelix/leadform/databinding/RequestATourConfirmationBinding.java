/*
 * Gives typed access to the six views of the request_a_tour_confirmation layout, following the
 * same inflate-then-bind path as the request_a_tour binding. bind checks each view in a fixed
 * order and throws NullPointerException naming the first id it cannot find.
 * RequestATourBinding.bind also calls this bind on its embedded confirmation section, so these
 * checks run whenever that larger layout is bound.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;
import com.obdato.designsystems.ui.IconTextFieldView;

public final class RequestATourConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextFieldView requestATourEmailConfirm;

  @NonNull
  public final IconTextFieldView requestATourPropertyWillContactYou;

  @NonNull
  public final TextView requestATourReceivedRequest;

  @NonNull
  public final IconTextFieldView requestATourRequestSent;

  @NonNull
  public final Button requestATourReturnToListingButton;

  @NonNull
  public final TextView requestATourWhatHappensNext;

  /**
   * Three IconTextFieldView arguments share a type, so their order here (email confirm, property
   * will contact you, request sent) must match the call in bind; a swap would still compile.
   */
  private RequestATourConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextFieldView requestATourEmailConfirm,
      @NonNull IconTextFieldView requestATourPropertyWillContactYou,
      @NonNull TextView requestATourReceivedRequest,
      @NonNull IconTextFieldView requestATourRequestSent,
      @NonNull Button requestATourReturnToListingButton,
      @NonNull TextView requestATourWhatHappensNext) {
    this.rootView = rootView;
    this.requestATourEmailConfirm = requestATourEmailConfirm;
    this.requestATourPropertyWillContactYou = requestATourPropertyWillContactYou;
    this.requestATourReceivedRequest = requestATourReceivedRequest;
    this.requestATourRequestSent = requestATourRequestSent;
    this.requestATourReturnToListingButton = requestATourReturnToListingButton;
    this.requestATourWhatHappensNext = requestATourWhatHappensNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestATourConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestATourConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the layout's root, then added to parent by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.request_a_tour_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestATourConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so it still holds the failing id after a break. If only
      // request_a_tour_what_happens_next is missing, the first five checks pass and that id is
      // reported.
      id = R.id.request_a_tour_email_confirm;
      IconTextFieldView requestATourEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (requestATourEmailConfirm == null) {
        break missingId;
      }

      id = R.id.request_a_tour_property_will_contact_you;
      IconTextFieldView requestATourPropertyWillContactYou = ViewBindings.findChildViewById(rootView, id);
      if (requestATourPropertyWillContactYou == null) {
        break missingId;
      }

      id = R.id.request_a_tour_received_request;
      TextView requestATourReceivedRequest = ViewBindings.findChildViewById(rootView, id);
      if (requestATourReceivedRequest == null) {
        break missingId;
      }

      id = R.id.request_a_tour_request_sent;
      IconTextFieldView requestATourRequestSent = ViewBindings.findChildViewById(rootView, id);
      if (requestATourRequestSent == null) {
        break missingId;
      }

      id = R.id.request_a_tour_return_to_listing_button;
      Button requestATourReturnToListingButton = ViewBindings.findChildViewById(rootView, id);
      if (requestATourReturnToListingButton == null) {
        break missingId;
      }

      id = R.id.request_a_tour_what_happens_next;
      TextView requestATourWhatHappensNext = ViewBindings.findChildViewById(rootView, id);
      if (requestATourWhatHappensNext == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RequestATourConfirmationBinding((ConstraintLayout) rootView,
          requestATourEmailConfirm, requestATourPropertyWillContactYou, requestATourReceivedRequest,
          requestATourRequestSent, requestATourReturnToListingButton, requestATourWhatHappensNext);
    }
    // getResourceName gives the failing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
