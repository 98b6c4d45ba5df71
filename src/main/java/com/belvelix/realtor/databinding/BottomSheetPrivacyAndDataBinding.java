/*
 * Binds the bottom_sheet_privacy_and_data layout, which has a title, three description texts, a
 * dismiss image and yes and no buttons. bind looks up these seven children by id in alphabetical
 * order of field name, which puts description three before two. It builds the holder only when all
 * seven are present, and otherwise throws a NullPointerException naming the first one missing in
 * that order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class BottomSheetPrivacyAndDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields, constructor parameters and lookups all run one, three, two. A change to one of
   * these lists must be matched in the others, because the three description views share the
   * TextView type and a mismatch would still compile.
   */
  @NonNull
  public final TextView descriptionTextViewOne;

  @NonNull
  public final TextView descriptionTextViewThree;

  @NonNull
  public final TextView descriptionTextViewTwo;

  @NonNull
  public final ImageView dismissImageView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button yesButton;

  /**
   * Only bind calls this, after checking that each argument is non-null, so every field is set to
   * a found view.
   */
  private BottomSheetPrivacyAndDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextViewOne, @NonNull TextView descriptionTextViewThree,
      @NonNull TextView descriptionTextViewTwo, @NonNull ImageView dismissImageView,
      @NonNull Button noButton, @NonNull TextView titleTextView, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.descriptionTextViewOne = descriptionTextViewOne;
    this.descriptionTextViewThree = descriptionTextViewThree;
    this.descriptionTextViewTwo = descriptionTextViewTwo;
    this.dismissImageView = dismissImageView;
    this.noButton = noButton;
    this.titleTextView = titleTextView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPrivacyAndDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPrivacyAndDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the sheet's root LayoutParams
    // suited to parent without attaching it. The returned root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.bottom_sheet_privacy_and_data, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view and a ConstraintLayout, as the cast in the return
   * requires.
   */
  @NonNull
  public static BottomSheetPrivacyAndDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When several views are missing, the first in this order decides the message. For example,
      // with both no_button and yes_button absent, the lookups stop at no_button and the error
      // names it.
      id = R.id.description_text_view_one;
      TextView descriptionTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewOne == null) {
        break missingId;
      }

      id = R.id.description_text_view_three;
      TextView descriptionTextViewThree = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewThree == null) {
        break missingId;
      }

      id = R.id.description_text_view_two;
      TextView descriptionTextViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewTwo == null) {
        break missingId;
      }

      id = R.id.dismiss_image_view;
      ImageView dismissImageView = ViewBindings.findChildViewById(rootView, id);
      if (dismissImageView == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The argument order must follow the
      // constructor's parameter list.
      return new BottomSheetPrivacyAndDataBinding((ConstraintLayout) rootView,
          descriptionTextViewOne, descriptionTextViewThree, descriptionTextViewTwo,
          dismissImageView, noButton, titleTextView, yesButton);
    }
    // id holds the failed lookup, and getResourceName turns it into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
