/*
 * Binds the real_estate_list_item layout, whose root is a RelativeLayout, to ten typed fields.
 * These are text views for titles, detail, an empty message and a number, two images, a
 * LinearLayout, and the root itself again as rlParentSrpCard. inflate builds the row and passes it
 * to bind. bind looks up nine children in declaration order and fails at the first absent one with
 * its resource name; otherwise it returns a binding with all references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

public final class RealEstateListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView realEstateEmpty;

  @NonNull
  public final ImageView realEstateGo;

  @NonNull
  public final ImageView realEstateImage;

  /**
   * Same object as the root returned by getRoot; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final RelativeLayout rlParentSrpCard;

  @NonNull
  public final TextView soloBoldTitle;

  @NonNull
  public final TextView soloNumber;

  @NonNull
  public final TextView soloTitle;

  /**
   * Kept apart from soloTitle and soloBoldTitle; this class sets no text or visibility on any of
   * them, it only stores the references.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleAndDetail;

  /**
   * Assigns the fields without checks; bind guarantees each argument is non-null before calling.
   */
  private RealEstateListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView detail,
      @NonNull TextView realEstateEmpty, @NonNull ImageView realEstateGo,
      @NonNull ImageView realEstateImage, @NonNull RelativeLayout rlParentSrpCard,
      @NonNull TextView soloBoldTitle, @NonNull TextView soloNumber, @NonNull TextView soloTitle,
      @NonNull TextView title, @NonNull LinearLayout titleAndDetail) {
    this.rootView = rootView;
    this.detail = detail;
    this.realEstateEmpty = realEstateEmpty;
    this.realEstateGo = realEstateGo;
    this.realEstateImage = realEstateImage;
    this.rlParentSrpCard = rlParentSrpCard;
    this.soloBoldTitle = soloBoldTitle;
    this.soloNumber = soloNumber;
    this.soloTitle = soloTitle;
    this.title = title;
    this.titleAndDetail = titleAndDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealEstateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealEstateListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the row's layout_ attributes become layout
    // params for that parent without adding the row yet.
    View root = inflater.inflate(R.layout.real_estate_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealEstateListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.real_estate_empty;
      TextView realEstateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (realEstateEmpty == null) {
        break missingId;
      }

      id = R.id.real_estate_go;
      ImageView realEstateGo = ViewBindings.findChildViewById(rootView, id);
      if (realEstateGo == null) {
        break missingId;
      }

      id = R.id.real_estate_image;
      ImageView realEstateImage = ViewBindings.findChildViewById(rootView, id);
      if (realEstateImage == null) {
        break missingId;
      }

      // The root fills this field by a cast, because findChildViewById searches only below the
      // root; a root that is not a RelativeLayout throws ClassCastException here, after the first
      // four lookups have passed.
      RelativeLayout rlParentSrpCard = (RelativeLayout) rootView;

      id = R.id.solo_bold_title;
      TextView soloBoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (soloBoldTitle == null) {
        break missingId;
      }

      id = R.id.solo_number;
      TextView soloNumber = ViewBindings.findChildViewById(rootView, id);
      if (soloNumber == null) {
        break missingId;
      }

      id = R.id.solo_title;
      TextView soloTitle = ViewBindings.findChildViewById(rootView, id);
      if (soloTitle == null) {
        break missingId;
      }

      // The title and title_and_detail lookups come last, so if title and detail were both
      // missing, detail, checked first, would be the one named.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_and_detail;
      LinearLayout titleAndDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleAndDetail == null) {
        break missingId;
      }

      return new RealEstateListItemBinding((RelativeLayout) rootView, detail, realEstateEmpty,
          realEstateGo, realEstateImage, rlParentSrpCard, soloBoldTitle, soloNumber, soloTitle,
          title, titleAndDetail);
    }
    // id holds whichever lookup returned null; getResourceName converts it into a readable name,
    // such as one ending in id/solo_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
