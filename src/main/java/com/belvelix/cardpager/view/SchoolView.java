/*
 * Renders one school or school district as a card. bindDataToViews reads the model held by the
 * base view and hides the card when it is null. Otherwise it resets the shared widgets and calls
 * bindSchool or bindDistrict, chosen by the model's runtime type. Both binders fill the same
 * rating image, name, grade line and student count, and bold the grade range and the count number
 * with spans. Close and search taps go to the optional callback, and formatGradeRange turns a low
 * and a high Grade into short text.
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

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.cardpager.ISchoolViewCallback;
import com.belvelix.cardpager.R;
import com.belvelix.realtor_core.javalib.model.domain.schools.Grade;
import com.belvelix.realtor_core.javalib.model.domain.schools.ISchoolInfo;
import com.belvelix.realtor_core.javalib.model.responses.School;
import com.belvelix.realtor_core.javalib.model.responses.SchoolDistrict;
import com.belvelix.realtor_core.utils.Strings;

public class SchoolView extends AbstractModelView<ISchoolInfo> {

    /**
     * May be null; each forwarding method checks it before calling.
     */
    private final ISchoolViewCallback callback;
    private ImageView ratingImage;
    private TextView nameText;
    private TextView gradeText;
    private ImageView studentIcon;
    private TextView studentCountText;
    private TextView districtNameText;
    private TextView searchHereButton;
    private ImageView closeButton;
    /**
     * Holds the last grade text a binder built; bindSchool leaves it unchanged when its grade
     * range text is empty.
     */
    private String gradeLabel;
    private String studentCountLabel;

    /**
     * Appended to the count and then found again with indexOf to mark where the bold number ends,
     * so both uses must see the same string.
     */
    final String studentsSuffix = " students";

    public SchoolView(Context context, ISchoolViewCallback callback) {
        super(context);
        this.callback = callback;
    }

    private void bindSearchButton(final ISchoolInfo schoolInfo) {
        searchHereButton.setVisibility(View.GONE);
        // The button is set GONE on every bind, and setSearchHereButtonVisibility is the only
        // place in this class that shows it again. The underline and click listener are added only
        // when the model has a catchment or a non-null id.
        if (!schoolInfo.doesSchoolHaveCatchment() && schoolInfo.getId() == null) {
            return;
        }
        searchHereButton.setPaintFlags(searchHereButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener captures the model passed to this call.
        searchHereButton.setOnClickListener(searchIt -> onSearchClicked(schoolInfo, searchIt));
    }

    private void onCloseClicked(View view) {
        if (callback != null) {
            callback.onSchoolCardCloseClicked();
        }
    }

    private void onSearchClicked(ISchoolInfo schoolInfo, View view) {
        if (callback != null) {
            callback.onSchoolSearch(schoolInfo);
        }
    }

    /**
     * Fills the card from a district: rating and name as for a school, a grade line made of the
     * district label plus an optional range, and a bolded student count.
     */
    private void bindDistrict(SchoolDistrict district) {
        final Drawable ratingDrawable = district.getRatingDrawable(getContext());
        ratingImage.setImageDrawable(ratingDrawable);

        nameText.setText(district.name);
        nameText.setVisibility(Strings.isNonEmpty(district.name) ? VISIBLE : GONE);

        String districtLabel = getContext().getString(R.string.school_district_label);
        this.gradeLabel = districtLabel;
        // The range is appended only when at least one bound exists. For example, with an
        // 8-character label and no grades, the span below runs from 8 to 8 and bolds nothing.
        if (district.getLowGradeLevel() != null || district.getHighGradeLevel() != null) {
            String gradeRange = formatGradeRange(district.getLowGradeLevel(),
                    district.getHighGradeLevel());
            this.gradeLabel += ", " + gradeRange;
        }
        // Bold only the grade range that follows the district label
        SpannableString spannableString = new SpannableString(this.gradeLabel);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), districtLabel.length(),
                this.gradeLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        gradeText.setText(spannableString);

        // A null or zero count hides the icon and clears the count text.
        if (district.student_count != null && district.student_count != 0) {
            studentIcon.setVisibility(View.VISIBLE);
            // For a count of 450 the label is "450 students", indexOf returns 3, and characters 0
            // to 2 are bold.
            this.studentCountLabel = district.student_count + studentsSuffix;
            spannableString = new SpannableString(this.studentCountLabel);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    studentCountLabel.indexOf(studentsSuffix),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            studentCountText.setText(spannableString);
        } else {
            studentIcon.setVisibility(View.GONE);
            studentCountText.setText("");
        }
    }

    /**
     * Fills the card from a school: rating, name, school type with a bold grade range, student
     * count and, when present, the district name.
     */
    private void bindSchool(School school) {
        final Drawable ratingDrawable = school.getRatingDrawable(getContext());
        ratingImage.setImageDrawable(ratingDrawable);

        nameText.setText(school.name);
        nameText.setVisibility(Strings.isNonEmpty(school.name) ? VISIBLE : GONE);
        gradeText.setVisibility(View.VISIBLE);

        String gradeRange = formatGradeRange(school.getLowGradeLevel(), school.getHighGradeLevel());
        // A type string that matches the known-type resource, ignoring case, is replaced by that
        // resource's exact text; any other value is shown as the other-type string.
        String schoolType = school.getSchoolTypeString().equalsIgnoreCase(
                getResources().getString(R.string.school_type_known))
                ? getResources().getString(R.string.school_type_known)
                : getResources().getString(R.string.school_type_other);

        // Shows the type alone when the range text is null or empty. formatGradeRange returns the
        // not-available text, not an empty one, when both grades are missing.
        if (Strings.isNullOrEmpty(gradeRange)) {
            gradeText.setText(schoolType);
        } else {
            this.gradeLabel = schoolType + ", " + gradeRange;

            // Bold only the grade range, skipping the ", " separator
            SpannableString spannableString = new SpannableString(this.gradeLabel);
            // For example, a 6-character type puts the bold start at 8, the first character of the
            // range.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), schoolType.length() + 2,
                    this.gradeLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            gradeText.setText(spannableString);
        }

        // Same null-or-zero rule as bindDistrict, so a reused card drops the previous count.
        if (school.student_count != null && school.student_count != 0) {
            studentIcon.setVisibility(View.VISIBLE);
            this.studentCountLabel = school.student_count + studentsSuffix;
            SpannableString spannableString = new SpannableString(this.studentCountLabel);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    studentCountLabel.indexOf(studentsSuffix),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            studentCountText.setText(spannableString);
        } else {
            studentIcon.setVisibility(View.GONE);
            studentCountText.setText("");
        }

        // With no district nothing here changes, so districtNameText keeps the GONE set by
        // bindDataToViews.
        if (school.district != null) {
            if (!TextUtils.isEmpty(school.district.name)) {
                districtNameText.setVisibility(View.VISIBLE);
                districtNameText.setText(school.district.name);
            } else {
                // A district with an empty name relabels the search button instead of showing a
                // blank district line.
                searchHereButton.setText(R.string.search_here_label);
            }
        }
    }

    @Override
    protected void bindDataToViews() {
        ISchoolInfo schoolInfo = getModel();
        // A null model hides the whole card, the same result bindNullDataToViews gives.
        if (schoolInfo == null) {
            setVisibility(GONE);
        } else {
            setVisibility(View.VISIBLE);

            closeButton.setOnClickListener(this::onCloseClicked);

            bindSearchButton(schoolInfo);
            // Reset before the type-specific binder; only bindSchool shows it again, and only for
            // a named district.
            districtNameText.setVisibility(View.GONE);

            // A model that is neither a School nor a SchoolDistrict keeps whatever the widgets
            // held before, apart from the resets above.
            if (schoolInfo instanceof School) {
                School school = (School) schoolInfo;
                bindSchool(school);
            } else if (schoolInfo instanceof SchoolDistrict) {
                SchoolDistrict schoolDistrict = (SchoolDistrict) schoolInfo;
                bindDistrict(schoolDistrict);
            }
        }
    } // end bindDataToViews()

    @Override
    protected void bindNullDataToViews() {
        setVisibility(View.GONE);
    } // end bindNullDataToViews()

    @Override
    protected int getLayoutId() {
        return R.layout.school_view;
    }

    @Override
    protected ISchoolInfo getMockObject() {
        return null;
    }

    @Override
    protected void initializeViews() {
        // Binders dereference these fields without null checks, so this lookup must run before any
        // bind.
        ratingImage = findViewById(R.id.school_rating_image);

        nameText = findViewById(R.id.school_name);
        gradeText = findViewById(R.id.school_grades);
        studentIcon = findViewById(R.id.student_count_icon);
        studentCountText = findViewById(R.id.student_count);
        districtNameText = findViewById(R.id.school_district_name);
        searchHereButton = findViewById(R.id.search_here_button);
        closeButton = findViewById(R.id.close_button);
    } // end initializeViews()

    /**
     * Both bounds null gives the not-available string, and only high gives its abbreviation. Only
     * low gives its abbreviation plus "+", so low "9" yields "9+". Identical instances, compared
     * with ==, give one abbreviation; otherwise the result is "low-high".
     */
    public String formatGradeRange(Grade lowGrade, Grade highGrade) {
        if (lowGrade == null && highGrade == null) {
            return getContext().getString(com.obdato.android.lib.R.string.not_available_ui_abbr);
        }

        if (lowGrade == null) {
            return highGrade.getAbbreviatedValue();
        }

        if (highGrade == null) {
            return lowGrade.getAbbreviatedValue() + "+";
        }

        if (highGrade == lowGrade) {
            return lowGrade.getAbbreviatedValue();
        }

        return lowGrade.getAbbreviatedValue() + "-" + highGrade.getAbbreviatedValue();
    }

    /**
     * Lets a caller show the search button, which every bind sets back to GONE.
     */
    public void setSearchHereButtonVisibility(int visibility) {
        searchHereButton.setVisibility(visibility);
    }
}
