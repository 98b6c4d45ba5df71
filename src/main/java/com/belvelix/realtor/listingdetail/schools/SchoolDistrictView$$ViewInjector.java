/*
 * Binds seven fields of a SchoolDistrictView to views found by id: six TextViews and one ImageView
 * for the rating. reset nulls all seven. inject must have run before SchoolDistrictView.populate
 * writes the fields. Every lookup is required, so the district row layout has to include all seven
 * ids.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class SchoolDistrictView$$ViewInjector<T extends SchoolDistrictView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Like the other fields, the name is found by a nested lookup: the inner call searches source,
    // and the outer call searches for the same id again from the view it returned.
    target.mSchoolNameView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_district_name, "field 'schoolDistrictName'"), R.id.school_district_name, "field 'schoolDistrictName'");
    target.mSchoolsCountView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_schools, "field 'schoolDetailsSchools'"), R.id.school_details_schools, "field 'schoolDetailsSchools'");
    target.mGradesView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_grades, "field 'schoolDetailsGrades'"), R.id.school_details_grades, "field 'schoolDetailsGrades'");
    target.mStudentCountView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_num_of_students, "field 'schoolDetailsNumOfStudents'"), R.id.school_details_num_of_students, "field 'schoolDetailsNumOfStudents'");
    // The district rating must be an ImageView in the layout, since populate sets a drawable on
    // it.
    target.mRatingView = (ImageView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_district_rating_value, "field 'schoolDetailsDistrictRatingValue'"), R.id.school_details_district_rating_value, "field 'schoolDetailsDistrictRatingValue'");
    target.mContactInfoView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_contact_info, "field 'schoolDetailsContactInfo'"), R.id.school_details_contact_info, "field 'schoolDetailsContactInfo'");
    // The search button is bound as a TextView. SchoolDistrictView attaches its click listener and
    // also places the button itself in an UpdateViewVisibilityMessage.
    target.mSearchThisDistrictButton = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.search_this_district, "field 'searchThisDistrict'"), R.id.search_this_district, "field 'searchThisDistrict'");
  }

  @Override public void reset(T target) {
    target.mSchoolNameView = null;
    target.mSchoolsCountView = null;
    target.mGradesView = null;
    target.mStudentCountView = null;
    target.mRatingView = null;
    target.mContactInfoView = null;
    target.mSearchThisDistrictButton = null;
  }
}
