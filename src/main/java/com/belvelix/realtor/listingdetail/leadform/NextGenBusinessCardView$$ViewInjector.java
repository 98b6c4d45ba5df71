/*
 * Binds the seven view fields of NextGenBusinessCardView by resource id and clears them again.
 * inject looks each id up as a required view. For every field except ratingContainer, it then
 * looks the id up again inside the view it found and casts the result to the field's widget type.
 * reset nulls all seven fields.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class NextGenBusinessCardView$$ViewInjector<T extends NextGenBusinessCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689830, "field 'mPictureView'"), 2131689830, "field 'mPictureView'");
    target.pictureView = (android.widget.ImageView) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689831, "field 'mNameView'"), 2131689831, "field 'mNameView'");
    target.nameView = (android.widget.TextView) view;
    // ratingContainer is looked up only once and is not cast, because the field is declared as a
    // plain View.
    view = finder.findRequiredView(source, R.id.rating_container, "field 'mRatingContainer'");
    target.ratingContainer = view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, R.id.rating_bar, "field 'mRatingBar'"), R.id.rating_bar, "field 'mRatingBar'");
    target.ratingBar = (android.widget.RatingBar) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, R.id.rating_count, "field 'mRatingCount'"), R.id.rating_count, "field 'mRatingCount'");
    target.ratingCount = (android.widget.TextView) view;
    // The checkbox id comes from the design support library's R class rather than the app's, so
    // the layout must use that library id for this lookup to succeed.
    view = finder.findRequiredView((View) finder.findRequiredView(source, android.support.design.R.id.checkbox, "field 'mCheckBox'"), android.support.design.R.id.checkbox, "field 'mCheckBox'");
    target.checkBox = (android.widget.CheckBox) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, R.id.business_card_data_container, "field 'mBusinessCardDataContainer'"), R.id.business_card_data_container, "field 'mBusinessCardDataContainer'");
    target.businessCardDataContainer = (android.widget.LinearLayout) view;
  }

  @Override public void reset(T target) {
    target.pictureView = null;
    target.nameView = null;
    target.ratingContainer = null;
    target.ratingBar = null;
    target.ratingCount = null;
    target.checkBox = null;
    target.businessCardDataContainer = null;
  }
}
