package com.belvelix.ldplib.card.school.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelix.androidlib.presentation.ui.view.AbstractModelView;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.model.School;

/**
 * Row of the school details lists: name, rating badge, district, grades, students and distance,
 * with a search button that stays hidden until the screen shows it. It is also the IModelView the
 * list adapters take, whose setModel is the one it has.
 */
public class PublicSchoolView extends AbstractModelView<School>
        implements com.belvelix.androidlib.view.IModelView<School> {
    private TextView nameView;
    private ImageView ratingView;
    private TextView districtView;
    private TextView gradesView;
    private TextView studentsView;
    private TextView distanceView;
    private TextView searchButton;

    public PublicSchoolView(Context context) {
        super(context);
    }

    @Override
    protected void initializeViews() {
        nameView = findViewById(R.id.school_details_row_name);
        ratingView = findViewById(R.id.school_details_row_rating);
        districtView = findViewById(R.id.school_details_row_district);
        gradesView = findViewById(R.id.school_details_row_grades);
        studentsView = findViewById(R.id.school_details_row_students);
        distanceView = findViewById(R.id.school_details_row_distance);
        searchButton = findViewById(R.id.school_details_row_search);
    }

    @Override
    protected void bindDataToViews() {
        setVisibility(VISIBLE);
        School school = getModel();
        Context context = getContext();
        nameView.setText(school.getName());
        ratingView.setImageDrawable(school.getRatingDrawable(context));
        // Private schools have no district; a missing district name leaves the line empty.
        String district = school.isPrivate() ? null : school.getDistrictSummary().getName();
        districtView.setText(district != null ? district : "");
        gradesView.setText(Html.fromHtml(school.getGradesText(context)));
        studentsView.setText(Html.fromHtml(school.getStudentsText(context)));
        distanceView.setText(Html.fromHtml(school.getDistanceLabel(context)));
    }

    @Override
    protected void bindNullDataToViews() {
        setVisibility(GONE);
    }

    @Override
    protected School getMockObject() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_school_details_row;
    }

    public void setRatingDrawable(Drawable drawable) {
        ratingView.setImageDrawable(drawable);
    }

    public View getSearchButton() {
        return searchButton;
    }
}
