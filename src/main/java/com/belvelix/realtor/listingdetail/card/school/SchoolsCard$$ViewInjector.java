/*
 * Binds the four views that SchoolsCard reads from its layout to the card's package-visible
 * fields, and clears them again. inject looks up each view by resource id through the ButterKnife
 * finder, which fails with the given field description when a required view is absent. reset nulls
 * the same four fields so the card holds no view references once it is torn down.
 */
package com.belvelix.realtor.listingdetail.card.school;

import android.view.View;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class SchoolsCard$$ViewInjector<T extends SchoolsCard> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ldp_pub_or_private_schools_card, "field 'mSchoolsCardLayout'");
    target.schoolsCardLayout = finder.findRequiredView(view, R.id.ldp_pub_or_private_schools_card, "field 'mSchoolsCardLayout'");
    view = (View) finder.findRequiredView(source, R.id.loading_schools_data, "field 'mLoadingIndicator'");
    target.loadingIndicator = finder.findRequiredView(view, R.id.loading_schools_data, "field 'mLoadingIndicator'");
    view = (View) finder.findRequiredView(source, R.id.card_view_no_schools_header, "field 'mCardNoSchools'");
    target.noSchoolsHeader = finder.findRequiredView(view, R.id.card_view_no_schools_header, "field 'mCardNoSchools'");
    view = (View) finder.findRequiredView(source, R.id.school_details, "field 'mSchoolDetails'");
    target.schoolDetailsButton = finder.findRequiredView(view, R.id.school_details, "field 'mSchoolDetails'");
  }

  /**
   * Clears exactly the fields that inject sets, so after this call any use of those four views on
   * the card sees null until inject runs again.
   */
  @Override public void reset(final T target) {
    target.schoolsCardLayout = null;
    target.loadingIndicator = null;
    target.noSchoolsHeader = null;
    target.schoolDetailsButton = null;
  }
}
