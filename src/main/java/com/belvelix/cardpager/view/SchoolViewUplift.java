/*
 * A card view that shows one school or one school district: a rating image, name, grade
 * description, student count and, for schools, the district name. It also has close and
 * search-here controls that report to an optional callback. initializeViews looks up the child
 * views in the layout from getLayoutId, and bindDataToViews uses those fields, so they must be
 * filled first. bindDataToViews resets the shared controls and then dispatches on the model's
 * concrete type to bindSchool or bindDistrict, and a null model hides the whole card. Any other
 * ISchoolInfo type gets only the shared setup.
 */
package com.belvelix.cardpager.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.cardpager.ISchoolViewCallback;
import com.belvelix.cardpager.R;
import com.belvelix.realtor_core.javalib.model.domain.schools.Grade;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.utils.Strings;

public class SchoolViewUplift extends AbstractModelView<ISchoolInfo> {
	/**
	 * May be null; both click handlers then do nothing.
	 */
	private final ISchoolViewCallback schoolCallback;
	private ImageView ratingImage;
	private TextView nameText;
	private TextView gradeText;
	private ImageView studentIcon;
	private TextView studentCountText;
	private TextView districtText;
	private TextView searchButton;
	private ImageView closeButton;

	/**
	 * Rebuilt on each bind that shows a grade description; the student count label is likewise
	 * overwritten whenever a count is shown.
	 */
	private String schoolDescription;
	private String studentCountLabel;
	/**
	 * The bold part of the count text ends where this suffix begins.
	 */
	final String studentsSuffix = " students";

	public SchoolViewUplift(final Context context, final ISchoolViewCallback schoolCallback) {
		super(context);
		this.schoolCallback = schoolCallback;
	}

    @Override
    protected ISchoolInfo getMockObject() {
        return null;
    }

    /**
     * Always hides the button first; the underline and click listener are attached only when the
     * school has a catchment or an id. OR-ing the flag keeps repeated binds from changing anything
     * further.
     */
    private void setupSearchButton(final ISchoolInfo schoolInfo) {
		searchButton.setVisibility(View.GONE);
		if(schoolInfo.doesSchoolHaveCatchment() || schoolInfo.getId() != null) {
			searchButton.setPaintFlags(searchButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			searchButton.setOnClickListener(v -> onSearchClicked(schoolInfo, v));
		}
	}

	private void onCloseClicked(View view){
		if (schoolCallback != null) {
			schoolCallback.onSchoolCardCloseClicked();
		}
	}

	private void onSearchClicked(final ISchoolInfo schoolInfo, View view) {
		if (schoolCallback != null) {
			schoolCallback.onSchoolSearch(schoolInfo);
		}
	}

	private void bindDistrict(SchoolDistrict district) {
		final Drawable rating = district.getRatingDrawable(getContext());

		ratingImage.setImageDrawable(rating);
		nameText.setText(district.name);
		nameText.setVisibility(!Strings.isNonEmpty(district.name) ? View.GONE : View.VISIBLE);

		// The type label stays regular and the text after it is bold, e.g. with a label "District"
		// and range K-12 the bold part is ", K-12". With no grade levels the description is just
		// the label and the span is empty.
		String schoolType = getContext().getString(R.string.district_type_label);
		schoolDescription = schoolType;
		if (district.getLowGradeLevel() != null || district.getHighGradeLevel() != null) {
			schoolDescription += ", " + formatGradeRange(district.getLowGradeLevel(), district.getHighGradeLevel());
		}
		final SpannableString finalSpan = new SpannableString(schoolDescription );
		finalSpan.setSpan(new StyleSpan(Typeface.BOLD), schoolType.length(), schoolDescription.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		gradeText.setText(finalSpan);

		// A null or zero count hides the icon and clears the count text.
		studentIcon.setVisibility(View.GONE);
		studentCountText.setText("");
		// A count of 450 yields "450 students" with the first three characters bold, since the
		// suffix starts at index 3.
		if (district.student_count != null && district.student_count != 0) {
			studentIcon.setVisibility(View.VISIBLE);
			studentCountLabel = district.student_count + studentsSuffix;
			final SpannableString studentSpan = new SpannableString(studentCountLabel);
			studentSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, studentCountLabel.indexOf(studentsSuffix), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			studentCountText.setText(studentSpan);
		}
	}

	private void bindSchool(School school){
		final Drawable rating = school.getRatingDrawable(getContext());

		ratingImage.setImageDrawable(rating);
		nameText.setText(school.name);
		nameText.setVisibility(!Strings.isNonEmpty(school.name) ? View.GONE : View.VISIBLE);

		gradeText.setVisibility(View.VISIBLE);
		final String gradeRange = formatGradeRange(school.getLowGradeLevel(), school.getHighGradeLevel());
		// Any type string other than the primary label, compared ignoring case, shows the
		// other-school label.
		String schoolType = school.getSchoolTypeString().equalsIgnoreCase(getResources().getString(R.string.primary_school_type))
				? getResources().getString(R.string.primary_school_type)
				: getResources().getString(R.string.other_school_type);
		// formatGradeRange returns a not-available text rather than an empty one when both levels
		// are missing, so this branch needs an empty range text.
		if (Strings.isNullOrEmpty(gradeRange)) {
			gradeText.setText(schoolType);
		} else {
			schoolDescription =  schoolType + ", " + gradeRange;
			final SpannableString finalSpan = new SpannableString(schoolDescription);
			// The +2 skips the comma and space, so only the range itself is bold.
			finalSpan.setSpan(new StyleSpan(Typeface.BOLD), schoolType.length() + 2, schoolDescription.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			gradeText.setText(finalSpan);
		}

		// A null or zero count hides the icon and clears the count text.
		studentIcon.setVisibility(View.GONE);
		studentCountText.setText("");
		if (school.student_count != null && school.student_count != 0) {
			studentIcon.setVisibility(View.VISIBLE);
			studentCountLabel = school.student_count + studentsSuffix;
			final SpannableString studentSpan = new SpannableString(studentCountLabel);
			studentSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, studentCountLabel.indexOf(studentsSuffix), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			studentCountText.setText(studentSpan);
		}

		if (school.district != null) {
			// With an empty district name the district line stays hidden and the button text
			// changes instead.
			if(TextUtils.isEmpty(school.district.name)){
				searchButton.setText(R.string.search_here_no_district);
			} else {
				districtText.setVisibility(View.VISIBLE);
				districtText.setText(school.district.name);
			}
		}
	}

	@Override
	protected void bindDataToViews() {
		ISchoolInfo school = getModel();
		if (school == null) {
			setVisibility(View.GONE);
		} else {
			setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(v -> onCloseClicked(v));
			setupSearchButton(school);
			// Hidden before dispatch so that a district model, or a school whose district name is
			// empty, doesn't keep a name from an earlier bind.
			districtText.setVisibility(View.GONE);
			if (school instanceof School) {
				bindSchool((School)school);
			} else if (school instanceof SchoolDistrict) {
				bindDistrict((SchoolDistrict)school);
			}
		}
	}

	@Override
	protected void bindNullDataToViews() {
		setVisibility(View.GONE);
	}

	/**
	 * Both missing gives the not-available abbreviation, only a high level gives its value such as
	 * "5", and only a low level gives "9+". The same Grade instance on both ends gives one value,
	 * otherwise the result is like "K-5". The equality check uses ==, so it compares references.
	 */
	public String formatGradeRange( final Grade low, final Grade high ) {
		if ( low == null && high == null ) {
			return getContext().getString(com.obdato.android.lib.R.string.not_available_ui_abbr);
		} else if ( low == null ) {
			return high.getAbbreviatedValue();
		} else if ( high == null ) {
			return low.getAbbreviatedValue() + "+";
		} else if ( high == low ) {
			return low.getAbbreviatedValue();
		} else {
			return low.getAbbreviatedValue() + "-" + high.getAbbreviatedValue();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.school_view_uplift;
	}

	@Override
	protected void initializeViews() {
		ratingImage = (ImageView) findViewById(R.id.school_rating_image);
		nameText = (TextView) findViewById(R.id.school_name);
		gradeText = (TextView) findViewById(R.id.school_grades);
		studentIcon = (ImageView) findViewById(R.id.student_icon);
		studentCountText = (TextView) findViewById(R.id.student_count);
		districtText = (TextView) findViewById(R.id.district_name);
		searchButton = (TextView) findViewById(R.id.search_here_button);
		closeButton = (ImageView) findViewById(R.id.close_button);
	}

	/**
	 * Each bind hides the button again, so callers that want it shown need to call this after
	 * binding.
	 */
	public void setSearchHereButtonVisibility(final int visibility) {
		searchButton.setVisibility(visibility);
	}
}
