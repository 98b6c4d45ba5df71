/*
 * Binds the fragment_closable_web_view layout, which holds a WebView, a progress bar and a close
 * button inside its container. inflate builds the layout, and bind looks up the four child views
 * in order, throwing with the resource name of the first one absent. The found views and the
 * ConstraintLayout root are then held for callers in final fields.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class FragmentClosableWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout layoutClose;

  @NonNull
  public final ProgressBar progressBarClosable;

  @NonNull
  public final WebView webViewClosable;

  private FragmentClosableWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull LinearLayout layoutClose,
      @NonNull ProgressBar progressBarClosable, @NonNull WebView webViewClosable) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.layoutClose = layoutClose;
    this.progressBarClosable = progressBarClosable;
    this.webViewClosable = webViewClosable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosableWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosableWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout's root. Attaching happens
    // below only when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_closable_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosableWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before each lookup. If ib_close and layout_close are found but
    // progress_bar_closable is not, the block exits at the third check, web_view_closable is never
    // searched, and the message names progress_bar_closable.
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.layout_close;
      LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.progress_bar_closable;
      ProgressBar progressBarClosable = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClosable == null) {
        break missingId;
      }

      id = R.id.web_view_closable;
      WebView webViewClosable = ViewBindings.findChildViewById(rootView, id);
      if (webViewClosable == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, the type getRoot declares; a root of another type
      // throws ClassCastException here.
      return new FragmentClosableWebViewBinding((ConstraintLayout) rootView, ibClose, layoutClose,
          progressBarClosable, webViewClosable);
    }
    // Reached only by a break; the exception message names the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
