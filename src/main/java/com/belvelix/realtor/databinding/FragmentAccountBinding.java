/*
 * Binds the fragment_account layout. inflate builds the view tree, and bind looks up twelve child
 * views by ID in a fixed order, stopping at the first one absent and throwing with that ID's
 * resource name. On success the views are held in final public fields next to the ConstraintLayout
 * root exposed by getRoot. Callers can then read the agent, co-buyer header, menu container,
 * progress and version views without further lookups.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.androidlib.view.AddedCoBuyerHeaderView;
import com.belvelix.androidlib.view.CoBuyerHeaderView;
import com.belvelix.realtor.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountAgent;

  @NonNull
  public final TextView accountAgentName;

  @NonNull
  public final ImageView accountAgentPhoto;

  /**
   * Holds the ViewStub itself. When a stub is inflated it removes itself from the hierarchy, so
   * this reference keeps pointing at the stub and not at the view that replaces it.
   */
  @NonNull
  public final ViewStub accountHeaderViewStub;

  @NonNull
  public final ScrollView accountsScrollView;

  /**
   * Both co-buyer header views must be present in the layout, since bind treats each of their IDs
   * as required.
   */
  @NonNull
  public final AddedCoBuyerHeaderView addedCoBuyerHeader;

  @NonNull
  public final CoBuyerHeaderView coBuyerHeader;

  @NonNull
  public final LinearLayoutCompat menuItemContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccountAgentPhoto;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionCode;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountAgent, @NonNull TextView accountAgentName,
      @NonNull ImageView accountAgentPhoto, @NonNull ViewStub accountHeaderViewStub,
      @NonNull ScrollView accountsScrollView, @NonNull AddedCoBuyerHeaderView addedCoBuyerHeader,
      @NonNull CoBuyerHeaderView coBuyerHeader, @NonNull LinearLayoutCompat menuItemContainer,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAccountAgentPhoto,
      @NonNull TextView version, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.accountAgent = accountAgent;
    this.accountAgentName = accountAgentName;
    this.accountAgentPhoto = accountAgentPhoto;
    this.accountHeaderViewStub = accountHeaderViewStub;
    this.accountsScrollView = accountsScrollView;
    this.addedCoBuyerHeader = addedCoBuyerHeader;
    this.coBuyerHeader = coBuyerHeader;
    this.menuItemContainer = menuItemContainer;
    this.progressBar = progressBar;
    this.tvAccountAgentPhoto = tvAccountAgentPhoto;
    this.version = version;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, which leaves the caller to place getRoot() in a
   * container.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // root and not parent. addView below attaches it only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On a missing view, id holds the last ID tried. For example, if account_agent through
   * accounts_scroll_view are found but added_co_buyer_header is absent, the sixth check breaks
   * out. The six later IDs are never searched, and the message names added_co_buyer_header.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.account_agent;
      LinearLayout accountAgent = ViewBindings.findChildViewById(rootView, id);
      if (accountAgent == null) {
        break missingId;
      }

      id = R.id.account_agent_name;
      TextView accountAgentName = ViewBindings.findChildViewById(rootView, id);
      if (accountAgentName == null) {
        break missingId;
      }

      id = R.id.account_agent_photo;
      ImageView accountAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountAgentPhoto == null) {
        break missingId;
      }

      id = R.id.account_header_view_stub;
      ViewStub accountHeaderViewStub = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderViewStub == null) {
        break missingId;
      }

      id = R.id.accounts_scroll_view;
      ScrollView accountsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (accountsScrollView == null) {
        break missingId;
      }

      id = R.id.added_co_buyer_header;
      AddedCoBuyerHeaderView addedCoBuyerHeader = ViewBindings.findChildViewById(rootView, id);
      if (addedCoBuyerHeader == null) {
        break missingId;
      }

      id = R.id.co_buyer_header;
      CoBuyerHeaderView coBuyerHeader = ViewBindings.findChildViewById(rootView, id);
      if (coBuyerHeader == null) {
        break missingId;
      }

      id = R.id.menu_item_container;
      LinearLayoutCompat menuItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuItemContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_account_agent_photo;
      TextView tvAccountAgentPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAgentPhoto == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other type throws ClassCastException here,
      // after all twelve lookups have succeeded.
      return new FragmentAccountBinding((ConstraintLayout) rootView, accountAgent, accountAgentName,
          accountAgentPhoto, accountHeaderViewStub, accountsScrollView, addedCoBuyerHeader,
          coBuyerHeader, menuItemContainer, progressBar, tvAccountAgentPhoto, version, versionCode);
    }
    // Reached only by a break from the labeled block. The message carries the full resource name
    // of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
