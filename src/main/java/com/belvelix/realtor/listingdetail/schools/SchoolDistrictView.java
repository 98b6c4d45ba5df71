/*
 * Fills one school district row with its name, school count, enrollment, phone, rating image and
 * grade range, and wires a button for searching within the district. Missing counts and a blank
 * phone fall back to a string resource, and the rating follows a null-or-non-positive-to-"NR"
 * rule. populate never sets the search button's visibility itself. Instead it builds an
 * UpdateViewVisibilityMessage holding the button and the district for EventBus. A click builds a
 * SearchThisDistrictMessage after recording a tracking action.
 */
package com.belvelix.realtor.listingdetail.schools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.card.school.SchoolsUIHelpers;
import com.belvelix.realtor.school.SchoolDistrict;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.SchoolDetailsActivity;
import com.obdato.android.lib.R;

import org.greenrobot.eventbus.EventBus;

public class SchoolDistrictView extends AbstractModelView<SchoolDistrict> {
    TextView mSchoolNameView;
    TextView mSchoolsCountView;
    TextView mGradesView;
    TextView mStudentCountView;
    ImageView mRatingView;
    TextView mContactInfoView;
    TextView mSearchThisDistrictButton;

    /**
     * Not final, because it is assigned in initUiHelpers rather than directly in the constructor.
     */
    private SchoolsUIHelpers uiHelpers;

    public SchoolDistrictView(Context context) {
        super(context);
        initUiHelpers(context);
    }

    private void initUiHelpers(Context context) {
        uiHelpers = new SchoolsUIHelpers(context);
    }

    /**
     * Left empty, so hiding the content leaves the row's visibility unchanged.
     */
    @Override
    protected void hideContent() {
    }

    @Override
    protected void populate() {
        SchoolDistrict schoolDistrict = getModel();
        Integer schoolCount = schoolDistrict.getNumberOfSchools();
        Integer studentCount = schoolDistrict.getTotalEnrollment();
        // getPhone() must be non-null, since its number is read directly.
        String phone = schoolDistrict.getPhone().number;
        Integer greatSchoolsRating = schoolDistrict.getGreatSchoolsRating();

        // A null name shows as empty text.
        mSchoolNameView.setText(Strings.nullToEmpty(schoolDistrict.getName()));
        // Counts are formatted with Formatters.formatWholeNumber, and a null count shows a string
        // resource given by numeric id instead. The enrollment is unboxed by the cast only after
        // the null check.
        mSchoolsCountView.setText(schoolCount == null ?
                getStringById(2131231418) :
                Formatters.formatWholeNumber(schoolCount));
        mStudentCountView.setText(studentCount == null ?
                getStringById(2131231418) :
                Formatters.formatWholeNumber((int) studentCount
                ));
        mContactInfoView.setText(Strings.isBlank(phone) ?
                getStringById(2131231418) :
                Strings.formatPhoneNumber(phone));

        // For example, a rating of 8 gives "8", and null or 0 gives "NR".
        String rating = greatSchoolsRating != null && greatSchoolsRating > 0 ?
                String.valueOf(greatSchoolsRating) :
                "NR";
        Drawable ratingImage = uiHelpers.createRatingDrawable(rating);
        mRatingView.setImageDrawable(ratingImage);

        mGradesView.setText(uiHelpers.formatGradeRange(schoolDistrict.getGradeLow(),
                schoolDistrict.getGradeHigh()));

        // This message is built on every populate, before the click listener is attached, and
        // carries the button view itself and the current district.
        EventBus.a()
                .d(new SchoolDetailsActivity.UpdateViewVisibilityMessage(mSearchThisDistrictButton,
                        schoolDistrict));

        // The handler reads getModel() at click time, so it reports whatever district the view
        // holds at that moment.
        mSearchThisDistrictButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Omniture.trackAction(Omniture.AppAction.SCHOOLS_SEARCH_BY_DISTRICT, null);
                EventBus.a()
                        .d(new SchoolDetailsActivity.SearchThisDistrictMessage(getModel()));
            }
        });
    }

    private String getStringById(int resId) {
        return getContext().getString(resId);
    }

    @Override
    protected void injectViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_school_district_row;
    }

    @Override
    protected SchoolDistrict getMockObject() {
        // The mock sets only the school count; every other value keeps the SchoolDistrict
        // defaults.
        SchoolDistrict district = new SchoolDistrict();
        district.setNumberOfSchools(10);
        return district;
    }
}
