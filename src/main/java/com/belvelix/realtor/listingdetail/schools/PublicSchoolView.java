/*
 * Shows one public school as a row with its name, district, rating image, student-teacher ratio
 * and distance, plus a button to look for homes near the school. populate turns missing values
 * into fixed placeholders and builds the rating image through SchoolsUIHelpers. The button is
 * shown only when the school's address has coordinates. A click records a tracking action and then
 * builds a ViewNearbyHomesMessage for EventBus.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.realtor.listingdetail.card.school.SchoolsUIHelpers;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.SchoolDetailsActivity;
import com.obdato.android.lib.R;

import org.greenrobot.eventbus.EventBus;

public class PublicSchoolView extends AbstractModelView<School> {
    TextView mSchoolNameView;
    TextView mDistrictNameView;
    ImageView mRatingView;
    TextView mStudentTeacherRatioView;
    TextView mDistanceView;

    TextView mViewNearbyHomesButton;

    private final SchoolsUIHelpers uiHelpers;

    public PublicSchoolView(Context context) {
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
        // A null or non-positive rating becomes "NR", so a rating of 7 gives "7" and 0 gives "NR".
        // Either string is passed on to createRatingDrawable.
        String rating = school.getGreatSchoolsRating() != null &&
                school.getGreatSchoolsRating() > 0 ?
                String.valueOf(school.getGreatSchoolsRating()) : "NR";

        // A missing district summary or a missing district name shows "NA".
        String districtName = school.getDistrictSummary() != null &&
                school.getDistrictSummary().getName() != null ?
                school.getDistrictSummary().getName() : "NA";

        // A non-null distance is shown as Double.toString output; null falls back to a string
        // resource given by numeric id.
        String distanceFromProperty = school.getDistance() != null ?
                Double.toString(school.getDistance().doubleValue()) :
                getContext().getString(2131231418);

        Drawable ratingImage = uiHelpers.createRatingDrawable(rating);

        mSchoolNameView.setText(school.getName());
        mRatingView.setImageDrawable(ratingImage);
        mDistrictNameView.setText(districtName);
        mStudentTeacherRatioView.setText(Formatters.formatNumber(school.getStudentTeacherRatio()));
        mDistanceView.setText(distanceFromProperty);

        // getLocationAddress() must be non-null, both here and in the click handler, since both
        // read its coordinates.
        if (school.getLocationAddress().getCoordinates() == null) {
            mViewNearbyHomesButton.setVisibility(GONE);
        } else {
            mViewNearbyHomesButton.setVisibility(VISIBLE);
        }

        // A new listener replaces the previous one on each populate. The message takes its
        // coordinates from the school read at populate time but its model from getModel() at click
        // time, so the two match only if the model has not changed in between.
        mViewNearbyHomesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Omniture.trackAction(Omniture.AppAction.SCHOOLS_SEARCH_BY_SCHOOL, null);
                EventBus.a()
                        .d(new SchoolDetailsActivity.ViewNearbyHomesMessage(school.getLocationAddress().getCoordinates(),
                                getModel()));
            }
        });
    }

    @Override
    protected void injectViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_schools_public_list_row;
    }

    @Override
    protected School getMockObject() {
        // An empty School serves as the mock model.
        return new School();
    }
}
