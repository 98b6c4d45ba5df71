/*
 * Binds the four TextView fields of a PrivateSchoolView to views found by id, and nulls them in
 * reset. Every lookup is required, so the row's layout must contain all four ids. The description
 * strings given to findRequiredView use names that differ from the field names.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obdato.android.lib.R;

public class PrivateSchoolView$$ViewInjector<T extends PrivateSchoolView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is found by a nested lookup: the inner call searches source, and the outer call
    // searches for the same id again, starting from the view it returned.
    target.mSchoolNameView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_private_school_name, "field 'schoolDetailsPrivateSchoolName'"), R.id.school_details_private_school_name, "field 'schoolDetailsPrivateSchoolName'");
    target.mGradesView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_private_school_grades, "field 'schoolDetailsPrivateSchoolGrades'"), R.id.school_details_private_school_grades, "field 'schoolDetailsPrivateSchoolGrades'");
    target.mStudentTeacherRatioView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_private_student_teacher_ratio, "field 'schoolDetailsPrivateStudentTeacherRatio'"), R.id.school_details_private_student_teacher_ratio, "field 'schoolDetailsPrivateStudentTeacherRatio'");
    target.mDistanceView = (TextView) finder.findRequiredView((View) finder.findRequiredView(source, R.id.school_details_private_distance_from_property, "field 'schoolDetailsPrivateDistanceFromProperty'"), R.id.school_details_private_distance_from_property, "field 'schoolDetailsPrivateDistanceFromProperty'");
  }

  /**
   * Clears exactly the four fields that inject sets.
   */
  @Override public void reset(T target) {
    target.mSchoolNameView = null;
    target.mGradesView = null;
    target.mStudentTeacherRatioView = null;
    target.mDistanceView = null;
  }
}
