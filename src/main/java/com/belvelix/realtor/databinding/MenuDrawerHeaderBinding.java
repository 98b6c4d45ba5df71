/*
 * Holds typed references to the views of the menu_drawer_header layout: a LinearLayout root with a
 * logo ImageView, sign-in and email TextViews, and their RelativeLayout container. Both inflate
 * overloads build the layout and pass its root to bind, which finds the four views among the
 * root's descendants and stores them in final fields. If any ID is absent, bind throws a
 * NullPointerException naming the first one missing, so a layout edit that drops an ID fails at
 * bind time.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class MenuDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuBrandLogo;

  @NonNull
  public final TextView menuSignIn;

  @NonNull
  public final TextView menuUserEmail;

  @NonNull
  public final RelativeLayout signInEmailContainer;

  private MenuDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuBrandLogo,
      @NonNull TextView menuSignIn, @NonNull TextView menuUserEmail,
      @NonNull RelativeLayout signInEmailContainer) {
    this.rootView = rootView;
    this.menuBrandLogo = menuBrandLogo;
    this.menuSignIn = menuSignIn;
    this.menuUserEmail = menuUserEmail;
    this.signInEmailContainer = signInEmailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: with no parent, the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below lets a non-null parent supply layout params
    // while attachToParent alone controls attachment. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MenuDrawerHeaderBinding.bind(root);
  }

  @NonNull
  public static MenuDrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding exactly the ID that was not
    // found, for the message below.
    missingId: {
      id = R.id.menu_brand_logo;
      ImageView menuBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (menuBrandLogo == null) {
        break missingId;
      }

      id = R.id.menu_sign_in;
      TextView menuSignIn = ViewBindings.findChildViewById(rootView, id);
      if (menuSignIn == null) {
        break missingId;
      }

      id = R.id.menu_user_email;
      TextView menuUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (menuUserEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_email_container;
      RelativeLayout signInEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; binding any other view type throws
      // ClassCastException.
      return new MenuDrawerHeaderBinding((LinearLayout) rootView, menuBrandLogo, menuSignIn,
          menuUserEmail, signInEmailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
