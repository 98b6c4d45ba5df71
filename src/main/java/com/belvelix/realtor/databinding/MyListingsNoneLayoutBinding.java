/*
 * Binds the my_listings_none_layout tree, whose root is a NestedScrollView, to typed fields for
 * its button, description, image and title. inflate creates the tree from
 * R.layout.my_listings_none_layout and defers to bind. bind resolves the four children by ID in a
 * fixed order and passes them, with the cast root, to the private constructor. The fields are
 * final and set only there, so a binding either has every view or is never created.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvelix.realtor.R;

public final class MyListingsNoneLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as MaterialButton, so a view with this ID of another class fails in bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialButton noListingsButton;

  @NonNull
  public final TextView noListingsDescription;

  @NonNull
  public final ImageView noListingsImage;

  @NonNull
  public final AppCompatTextView noListingsTitle;

  private MyListingsNoneLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton noListingsButton, @NonNull TextView noListingsDescription,
      @NonNull ImageView noListingsImage, @NonNull AppCompatTextView noListingsTitle) {
    this.rootView = rootView;
    this.noListingsButton = noListingsButton;
    this.noListingsDescription = noListingsDescription;
    this.noListingsImage = noListingsImage;
    this.noListingsTitle = noListingsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingsNoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingsNoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is a separate step, so the layout root,
    // not parent, is what bind receives.
    View root = inflater.inflate(R.layout.my_listings_none_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingsNoneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the checks decides the report. With both the image and the title absent, the
    // message names no_listings_image.
    missingId: {
      id = R.id.no_listings_button;
      MaterialButton noListingsButton = ViewBindings.findChildViewById(rootView, id);
      if (noListingsButton == null) {
        break missingId;
      }

      id = R.id.no_listings_description;
      TextView noListingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noListingsDescription == null) {
        break missingId;
      }

      id = R.id.no_listings_image;
      ImageView noListingsImage = ViewBindings.findChildViewById(rootView, id);
      if (noListingsImage == null) {
        break missingId;
      }

      id = R.id.no_listings_title;
      AppCompatTextView noListingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noListingsTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all four children were found, and it throws
      // ClassCastException for any other root type.
      return new MyListingsNoneLayoutBinding((NestedScrollView) rootView, noListingsButton,
          noListingsDescription, noListingsImage, noListingsTitle);
    }
    // getResourceName gives the package-qualified name, so the thrown NullPointerException says
    // which child ID was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
