/*
 * Binds the add_proxy_ip_address_dialog_layout layout, which has a single required EditText.
 * inflate builds the tree and hands the root to bind, which looks up ip_address_edit_text and
 * wraps it with the root LinearLayout; if the lookup fails, bind throws a NullPointerException
 * naming that id rather than returning a binding.
 */
package com.belvelix.hiddensettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.hiddensettings.R;

public final class AddProxyIpAddressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ipAddressEditText;

  private AddProxyIpAddressDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ipAddressEditText) {
    this.rootView = rootView;
    this.ipAddressEditText = ipAddressEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProxyIpAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProxyIpAddressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_proxy_ip_address_dialog_layout, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProxyIpAddressDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the break can only fire for ip_address_edit_text, so the message
    // always names that id.
    missingId: {
      id = R.id.ip_address_edit_text;
      EditText ipAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new AddProxyIpAddressDialogLayoutBinding((LinearLayout) rootView, ipAddressEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
