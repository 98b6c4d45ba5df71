/*
 * Binds six fields of a PublicSchoolView to views found by id in the row: five TextViews and one
 * ImageView for the rating. reset clears all six. inject must run before
 * PublicSchoolView.populate, which writes to every field. Every lookup is required, so the layout
 * must hold all six ids.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class PublicSchoolView$$ViewInjector<T extends PublicSchoolView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field uses a nested lookup: the id is found under source, then searched again starting
    // from that view before the cast.
    target.mSchoolNameView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.public_school_name, "field 'publicSchoolName'"), R.id.public_school_name, "field 'publicSchoolName'");
    target.mDistrictNameView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_district_name, "field 'schoolDetailsDistrictName'"), R.id.school_details_district_name, "field 'schoolDetailsDistrictName'");
    // The rating is cast to ImageView, so the layout element at this id must be an ImageView or
    // the cast fails.
    target.mRatingView = (ImageView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_rating_value, "field 'schoolDetailsRatingValue'"), R.id.school_details_rating_value, "field 'schoolDetailsRatingValue'");
    target.mStudentTeacherRatioView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_student_teacher_ratio, "field 'schoolDetailsStudentTeacherRatio'"), R.id.school_details_student_teacher_ratio, "field 'schoolDetailsStudentTeacherRatio'");
    target.mDistanceView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_distance_from_property, "field 'schoolDetailsDistanceFromProperty'"), R.id.school_details_distance_from_property, "field 'schoolDetailsDistanceFromProperty'");
    // The nearby-homes button is bound as a TextView, matching the field type that
    // PublicSchoolView declares.
    target.mViewNearbyHomesButton = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.view_nearby_homes, "field 'viewNearbyHomes'"), R.id.view_nearby_homes, "field 'viewNearbyHomes'");
  }

  @Override public void reset(T target) {
    target.mSchoolNameView = null;
    target.mDistrictNameView = null;
    target.mRatingView = null;
    target.mStudentTeacherRatioView = null;
    target.mDistanceView = null;
    target.mViewNearbyHomesButton = null;
  }
}
