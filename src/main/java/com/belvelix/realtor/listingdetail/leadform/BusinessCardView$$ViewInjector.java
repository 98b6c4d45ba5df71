/*
 * Binds the four view fields of BusinessCardView by resource id and clears them again. inject
 * looks each id up as a required view, then looks it up again inside the view it found, and casts
 * the result to the field's widget type. reset nulls the same four fields.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.view.View;

import butterknife.ButterKnife;

public class BusinessCardView$$ViewInjector<T extends BusinessCardView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If a view is missing under an id, the required lookup fails, and the quoted text names the
    // field in that failure; a view of the wrong widget type fails the cast instead.
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689831, "field 'mNameView'"), 2131689831, "field 'mNameView'");
    target.nameView = (android.widget.TextView) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689832, "field 'mPhoneView'"), 2131689832, "field 'mPhoneView'");
    target.phoneView = (android.widget.TextView) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689830, "field 'mPictureView'"), 2131689830, "field 'mPictureView'");
    target.pictureView = (android.widget.ImageView) view;
    view = finder.findRequiredView((View) finder.findRequiredView(source, 2131689833, "field 'mExtraTextView'"), 2131689833, "field 'mExtraTextView'");
    target.extraTextView = (android.widget.TextView) view;
  }

  @Override public void reset(T target) {
    target.nameView = null;
    target.phoneView = null;
    target.pictureView = null;
    target.extraTextView = null;
  }
}
