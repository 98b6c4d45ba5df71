/*
 * Gives typed access to the fragment_my_home layout: a ConstraintLayout root holding a fragment
 * container, a swipe-refresh layout, a toolbar, a progress bar and a WebView. inflate creates the
 * hierarchy and passes its root to bind. bind resolves the five children by id in a fixed order
 * and throws on the first absent one. All fields are final and set once in the private
 * constructor.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.ldplib.view.ClickPassThroughToolbar;
import com.belvelix.realtor.R;

public final class FragmentMyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding holds the container view only, not any fragment shown inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerClosableWebView;

  @NonNull
  public final SwipeRefreshLayout myHomeSwipeRefreshLayout;

  @NonNull
  public final ClickPassThroughToolbar myHomeToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private FragmentMyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerClosableWebView,
      @NonNull SwipeRefreshLayout myHomeSwipeRefreshLayout,
      @NonNull ClickPassThroughToolbar myHomeToolbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.fragmentContainerClosableWebView = fragmentContainerClosableWebView;
    this.myHomeSwipeRefreshLayout = myHomeSwipeRefreshLayout;
    this.myHomeToolbar = myHomeToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach off lets the parent shape the root's layout params,
    // while the addView below controls attachment.
    View root = inflater.inflate(R.layout.fragment_my_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups go fragment container, swipe refresh, toolbar, progress bar, then web view. If both
    // the toolbar and the web view were absent, only my_home_toolbar would be named, because the
    // first break ends the block.
    missingId: {
      id = R.id.fragment_container_closable_web_view;
      FragmentContainerView fragmentContainerClosableWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerClosableWebView == null) {
        break missingId;
      }

      id = R.id.my_home_swipe_refresh_layout;
      SwipeRefreshLayout myHomeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myHomeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_home_toolbar;
      ClickPassThroughToolbar myHomeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myHomeToolbar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only after all five lookups return views; the root must be a
      // ConstraintLayout for this cast.
      return new FragmentMyHomeBinding((ConstraintLayout) rootView, fragmentContainerClosableWebView,
          myHomeSwipeRefreshLayout, myHomeToolbar, progressBar, webView);
    }
    // id still holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
