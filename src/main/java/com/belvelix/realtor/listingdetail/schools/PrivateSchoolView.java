/*
 * Displays one private school's name, grade range, student-teacher ratio and distance from the
 * property. populate requires a non-null School model and formats the grades through
 * SchoolsUIHelpers, which is created once per view in the constructor. hideContent removes the
 * whole view.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.content.Context;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.realtor.listingdetail.card.school.SchoolsUIHelpers;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.util.Formatters;

public class PrivateSchoolView extends AbstractModelView<School> {

    TextView mSchoolNameView;
    TextView mGradesView;
    TextView mStudentTeacherRatioView;
    TextView mDistanceView;

    private final SchoolsUIHelpers uiHelpers;

    public PrivateSchoolView(Context context) {
        super(context);
        uiHelpers = new SchoolsUIHelpers(context);
    }

    @Override
    protected void hideContent() {
        setVisibility(GONE);
    }

    @Override
    protected void populate() {
        setVisibility(VISIBLE);
        final School school = getModel();

        // Fails before any view is written if the model is missing.
        Preconditions.checkNotNull(school);

        mSchoolNameView.setText(school.getName());
        mGradesView.setText(uiHelpers.formatGradeRange(school.getGradeLow(),
                school.getGradeHigh()));
        mStudentTeacherRatioView.setText(Formatters.formatNumber(school.getStudentTeacherRatio()));

        // A non-null distance is shown as Double.toString output, so 1.5 shows "1.5". A null
        // distance falls back to a string resource given by numeric id.
        String distanceFromProperty = school.getDistance() != null
                ? Double.toString(school.getDistance().doubleValue()) :
                getContext().getString(2131231418);
        mDistanceView.setText(distanceFromProperty);
    }

    @Override
    protected void injectViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The layout returned here must contain the ids that PrivateSchoolView$$ViewInjector looks
        // up.
        return 2130968742;
    }

    @Override
    protected School getMockObject() {
        return null;
    }
}
