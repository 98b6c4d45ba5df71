/*
 * Binds the ils_attribution_business_card layout, a LinearLayout whose root also serves as the
 * ilsAttributionBusinessCard field. bind finds three required children by id, an ImageView and two
 * TextViews, in a fixed order. It throws a NullPointerException naming the first one it cannot
 * find. inflate is the usual way in, passing the freshly inflated root to bind.
 */
package com.belvelix.leadform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.leadform.R;

public final class IlsAttributionBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final LinearLayout ilsAttributionBusinessCard;
  
  @NonNull
  public final ImageView ilsAttributionImg;
  
  @NonNull
  public final TextView listingProvider;
  
  @NonNull
  public final TextView sourceLinkText;
  
  private IlsAttributionBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ilsAttributionBusinessCard, @NonNull ImageView ilsAttributionImg,
      @NonNull TextView listingProvider, @NonNull TextView sourceLinkText) {
    this.rootView = rootView;
    this.ilsAttributionBusinessCard = ilsAttributionBusinessCard;
    this.ilsAttributionImg = ilsAttributionImg;
    this.listingProvider = listingProvider;
    this.sourceLinkText = sourceLinkText;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static IlsAttributionBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static IlsAttributionBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that bind receives this layout's root; attaching, when
    // asked, happens next through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ils_attribution_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static IlsAttributionBusinessCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not looked up by id: the root itself fills this field, so it and getRoot() are the same
      // LinearLayout.
      LinearLayout ilsAttributionBusinessCard = (LinearLayout) rootView;
      id = R.id.ils_attribution_img;
      ImageView ilsAttributionImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ilsAttributionImg == null) {
        break missingId;
      }
      id = R.id.listing_provider;
      TextView listingProvider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listingProvider == null) {
        break missingId;
      }
      id = R.id.source_link_text;
      // Each found view is cast to its field's class, so a view with the right id but another type
      // throws ClassCastException.
      TextView sourceLinkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sourceLinkText == null) {
        break missingId;
      }
      return new IlsAttributionBusinessCardBinding((LinearLayout) rootView,
          ilsAttributionBusinessCard, ilsAttributionImg, listingProvider, sourceLinkText);
    }
    // Example: if only source_link_text is missing, the image and provider lookups pass and the
    // message names source_link_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
