/*
 * Binds the property notes screen to one object. Its ConstraintLayout root holds a toolbar and app
 * bar, the property's image, address and price, a RecyclerView, and a comment entry area with a
 * button, character count, limit icon and visibility notice. inflate builds the tree and passes it
 * to bind. bind finds eighteen children by ID in field order and either returns a binding holding
 * them or throws with the first missing ID's name. The root is stored twice, as the private
 * rootView and the public root field, and both point at the same ConstraintLayout.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belvelix.realtor.R;

public final class PropertyNotesActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as ConstraintLayout; it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View aboveShadow;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomWrapper;

  @NonNull
  public final ImageView characterLimitIcon;

  @NonNull
  public final Button commentButton;

  /**
   * Separate from commentTextInputLayout; bind finds each one by its own ID, and either being
   * absent fails the whole bind.
   */
  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final TextView currentCharacterCount;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final TextView maxCharacters;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView propertyImage;

  @NonNull
  public final CardView propertyImageCardWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by ID; bind fills it with rootView itself, so binding.root and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView visibilityNotice;

  /**
   * Private; every instance comes from bind, after all eighteen lookups have succeeded.
   */
  private PropertyNotesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aboveShadow, @NonNull TextView address, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout bottomWrapper, @NonNull ImageView characterLimitIcon,
      @NonNull Button commentButton, @NonNull TextInputEditText commentEditText,
      @NonNull TextInputLayout commentTextInputLayout, @NonNull TextView currentCharacterCount,
      @NonNull View divider, @NonNull ImageView eyeIcon, @NonNull TextView maxCharacters,
      @NonNull TextView price, @NonNull ImageView propertyImage,
      @NonNull CardView propertyImageCardWrapper, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull Toolbar toolbar,
      @NonNull TextView visibilityNotice) {
    this.rootView = rootView;
    this.aboveShadow = aboveShadow;
    this.address = address;
    this.appbar = appbar;
    this.bottomWrapper = bottomWrapper;
    this.characterLimitIcon = characterLimitIcon;
    this.commentButton = commentButton;
    this.commentEditText = commentEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.currentCharacterCount = currentCharacterCount;
    this.divider = divider;
    this.eyeIcon = eyeIcon;
    this.maxCharacters = maxCharacters;
    this.price = price;
    this.propertyImage = propertyImage;
    this.propertyImageCardWrapper = propertyImageCardWrapper;
    this.recyclerView = recyclerView;
    this.root = root;
    this.toolbar = toolbar;
    this.visibilityNotice = visibilityNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PropertyNotesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PropertyNotesActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; the attach below calls addView on
    // parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.property_notes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PropertyNotesActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a break leaves id at the ID that failed. If
    // address and toolbar are both missing, address is checked first and is the one reported.
    missingId: {
      id = R.id.above_shadow;
      View aboveShadow = ViewBindings.findChildViewById(rootView, id);
      if (aboveShadow == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      ConstraintLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.character_limit_icon;
      ImageView characterLimitIcon = ViewBindings.findChildViewById(rootView, id);
      if (characterLimitIcon == null) {
        break missingId;
      }

      id = R.id.comment_button;
      // The result is assigned to Button, so a view of an unrelated type under this ID fails here
      // with a ClassCastException, not with the missing-view exception.
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_text_input_layout;
      TextInputLayout commentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.current_character_count;
      TextView currentCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCharacterCount == null) {
        break missingId;
      }

      // Like aboveShadow it is taken as a plain View, so a view of any type with this ID passes
      // the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eye_icon;
      ImageView eyeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      id = R.id.max_characters;
      TextView maxCharacters = ViewBindings.findChildViewById(rootView, id);
      if (maxCharacters == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.property_image;
      ImageView propertyImage = ViewBindings.findChildViewById(rootView, id);
      if (propertyImage == null) {
        break missingId;
      }

      id = R.id.property_image_card_wrapper;
      CardView propertyImageCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (propertyImageCardWrapper == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no break here; the cast throws ClassCastException if the layout's root is
      // not a ConstraintLayout, even if toolbar or visibility_notice is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.visibility_notice;
      TextView visibilityNotice = ViewBindings.findChildViewById(rootView, id);
      if (visibilityNotice == null) {
        break missingId;
      }

      // rootView is passed twice, as the binding root and as the root field, since both come from
      // the same view.
      return new PropertyNotesActivityBinding((ConstraintLayout) rootView, aboveShadow, address,
          appbar, bottomWrapper, characterLimitIcon, commentButton, commentEditText,
          commentTextInputLayout, currentCharacterCount, divider, eyeIcon, maxCharacters, price,
          propertyImage, propertyImageCardWrapper, recyclerView, root, toolbar, visibilityNotice);
    }
    // Reached only by a break; getResourceName maps id to its name, so a missing price gives a
    // message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
