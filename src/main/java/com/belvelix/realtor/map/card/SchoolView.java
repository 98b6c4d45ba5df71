/*
 * Card view for a school or district marker, with the layout supplied by subclasses. The
 * constructor inflates that layout and looks up its children. setListing stores the marker and
 * calls refresh, which resets the search button and progress bar, passes the marker's highlight
 * state back to it, and fills the fields through bindSchool or bindDistrict depending on the
 * marker's type. invalidate also calls refresh, so an adapter's invalidateView rebinds the content
 * and does not only redraw it.
 */
package com.belvelix.realtor.map.card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvelix.realtor.map.pin.AbstractSchoolMarkerItem;
import com.belvelix.realtor.map.pin.DistrictMarkerItem;
import com.belvelix.realtor.map.pin.SchoolMarkerItem;
import com.belvelix.realtor.school.AbstractSchool;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.school.SchoolDistrict;
import com.obdato.android.lib.R;

public abstract class SchoolView extends LinearLayout
{
    private AbstractSchoolMarkerItem listing;

    private TextView nameView;
    private TextView gradeView;
    private TextView rangeView;
    private View badgeView;
    private ImageView logoView;
    private TextView searchButton;
    private ProgressBar progressBar;

    private View overlayView;

    public SchoolView(Context context)
    {
        super(context);
        // getLayoutId is called from this constructor before a subclass's fields are initialised,
        // so overrides must not depend on instance fields.
        bindViews();
    }

    private void bindViews()
    {
        LayoutInflater inflater = (LayoutInflater) getContext().
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout's children are attached directly under this LinearLayout.
        inflater.inflate(getLayoutId(), this);

        nameView = (TextView) findViewById(R.id.textview_name);
        gradeView = (TextView) findViewById(R.id.textview_grades);
        rangeView = (TextView) findViewById(R.id.textview_range);
        badgeView = findViewById(R.id.categoryLayout);
        logoView = (ImageView) findViewById(R.id.textview_category);
        searchButton = (TextView) findViewById(R.id.search_button);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        // May be null when the layout has no such view; setOverlayVisibility checks for this.
        overlayView = (View) findViewById(R.id.search_button_overlay);
    }

    public void setListing(final AbstractSchoolMarkerItem listing)
    {
        this.listing = listing;
        refresh();
    }

    public View getSearchButton()
    {
        return searchButton;
    }

    public void setProgressVisibility(final boolean visible)
    {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void invalidate()
    {
        // Refreshing first means the redraw shows the marker's current data.
        refresh();
        super.invalidate();
    }

    public void setOverlayVisibility(int visiblity)
    {
        if (overlayView != null)
        {
            overlayView.setVisibility(visiblity);
        }

        // Only redraws; the content is not rebound, unlike invalidate.
        super.invalidate();
    }

    private void refresh()
    {
        // Every refresh hides the search button and progress bar, and nothing in this class shows
        // them again.
        searchButton.setVisibility(INVISIBLE);
        progressBar.setVisibility(GONE);

        if (listing != null)
        {
            // The marker is told to show itself highlighted or normal to match its flag, which
            // keeps its pin in step with the card.
            if (listing.isHighlighted()) {
                listing.showHighlighted();
            } else {
                listing.showNormal();
            }

            // Marker types other than these two get the highlight update and no field binding.
            if (listing instanceof SchoolMarkerItem)
            {
                bindSchool((SchoolMarkerItem) listing);
            }
            else if (listing instanceof DistrictMarkerItem)
            {
                bindDistrict((DistrictMarkerItem) listing);
            }
        }
    }

    private void bindSchool(SchoolMarkerItem item)
    {
        School school = item.getSchool();

        // Both are made visible again because a pooled view may last have shown a district, which
        // hides the grade view.
        rangeView.setVisibility(VISIBLE);
        gradeView.setVisibility(VISIBLE);

        nameView.setText(item.getTitle());

        // Set the Icon
        Drawable drawable = item.getIconFactory().getSchoolIcons().getIcon(
                (school.getRating() == null) ? "NR" : String.valueOf(school.getRating()), false);

        // The icon is chosen by the rating as text (rating 7 gives "7") or by "NR" when the school
        // has no rating.
        logoView.setImageDrawable(drawable);

        // For a private school the grade view shows a fixed string and search is turned off on the
        // marker. Otherwise it shows the district name, or a fixed fallback string when the school
        // has no district summary.
        boolean isPrivateSchool = (school.getSchoolType() == AbstractSchool.SchoolType.PRIVATE);

        // set school or district name
        if (isPrivateSchool)
        {
            gradeView.setText(2131231484);
            item.setSearchEnabled(false);
        }
        else
        {
            AbstractSchool.DistrictSummary districtSummary = school.getDistrictSummary();
            String districtName = districtSummary == null
                    ? getResources().getString(2131231418)
                    : districtSummary.getName();
            gradeView.setText(districtName);
        }

        // show the badge when the school is flagged for it
        badgeView.setVisibility(school.hasBadge() ? View.VISIBLE : View.GONE);

        // set school grade range
        final String rangeText = formatGrades(school.getLowGrade(), school.getHighGrade());
        // The range row is hidden when the formatted text is empty.
        rangeView.setVisibility(TextUtils.isEmpty(rangeText) ? View.GONE : View.VISIBLE);
        rangeView.setText(rangeText);

        if (isPrivateSchool)
        {
            item.setSearchEnabled(false);
        }
    }

    private void bindDistrict(DistrictMarkerItem item)
    {
        rangeView.setVisibility(VISIBLE);
        // Districts show no grade line and no badge.
        gradeView.setVisibility(GONE);
        badgeView.setVisibility(View.GONE);

        SchoolDistrict district = item.getSchool();
        nameView.setText(district.getName());

        // set number of schools and grade range
        String rangeText = null;
        // Example: 12 schools with grade labels K and 8 gives "12" plus the suffix string, then ",
        // " and "K-8". With no school count, only "K-8" is shown.
        final Integer numberOfSchools = district.getNumberOfSchools();
        if (numberOfSchools != null)
        {
            rangeText = numberOfSchools.toString() +
                    getResources().getString(2131231534);
        }

        // set grade range
        if (district.getLowGrade() != null && district.getHighGrade() != null)
        {
            final String gradeRange = formatGrades(district.getLowGrade(), district.getHighGrade());

            if (!TextUtils.isEmpty(rangeText))
            {
                rangeText += ", ";
            }
            else
            {
                // rangeText is null at this point when the school count was missing, so it starts
                // from an empty string before the range is appended.
                rangeText = "";
            }

            rangeText += gradeRange;
        }

        // set the range text or hide range if both empty
        if (!TextUtils.isEmpty(rangeText))
        {
            // rangeView was made visible at the start of this method, so it only needs hiding when
            // there is neither a count nor a range.
            rangeView.setText(rangeText);
        }
        else
        {
            rangeView.setVisibility(GONE);
        }

        // set the logo
        Integer districtRating = district.getRating();
        // Looks up the icon by the rating as text, or by a fixed string resource when the district
        // has no rating.
        Drawable drawable = item.getIconFactory().getDistrictIcons().getIcon(districtRating != null ? districtRating.toString() :
                        getResources().getString(2131231538), false
        );

        logoView.setImageDrawable(drawable);
    }

    private String formatGrades(AbstractSchool.Grade low, AbstractSchool.Grade high)
    {
        // Both grades missing gives "N/A"; only high gives its label; only low gives, for example,
        // "9+"; both give, for example, "9-12".
        if (low == null && high == null)
        {
            return "N/A";
        }
        else if (low == null && high != null)
        {
            return high.getLabel();
        }
        else if (low != null && high == null)
        {
            return low.getLabel() + "+";
        }

        return low.getLabel() + "-" + high.getLabel();
    }

    protected abstract int getLayoutId();
}
