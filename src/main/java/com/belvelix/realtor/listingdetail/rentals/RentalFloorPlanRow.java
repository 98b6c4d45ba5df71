/*
 * Shows one rental floor plan as a row of labeled values and, when the plan has photos, a link
 * that opens the floor plan viewer. The row is driven by a Data holder built from a
 * RentalFloorPlan, its index and the listing detail. populate fills the views that
 * RentalFloorPlanRow$$ViewInjector binds once injectViews has run. Each count goes through a small
 * formatter that swaps non-positive input for a placeholder, and formatLabeledValue then renders
 * the value in bold above its label. A check-availability listener is attached only if it was set
 * through setCheckAvailabilityClickListener before populate.
 */
package com.belvelix.realtor.listingdetail.rentals;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.javalib.model.domain.RentalFloorPlan;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.floorplanviewer.FloorPlanViewerActivity;
import com.belvelix.realtor.util.Formatters;
import com.obdato.android.lib.R;

import java.util.List;

public class RentalFloorPlanRow extends AbstractModelView<RentalFloorPlanRow.Data> {

    TextView mPlanNameView;
    TextView mBedView;
    TextView mBathView;
    TextView mSqftView;
    TextView mPriceView;

    View mViewLink;

    View mCheckAvailabilityBullet;

    View mCheckAvailabilityLink;

    /**
     * Stays null until setCheckAvailabilityClickListener is called, and populate attaches it only
     * when it is non-null.
     */
    private View.OnClickListener mCheckAvailabilityClickListener;

    public RentalFloorPlanRow(Context context) {
        super(context);
    }

    @Override
    protected void hideContent() {
        setVisibility(View.GONE);
    }

    @Override
    protected void populate() {
        final Data model = getModel();

        if (Strings.isNotBlank(model.plan.name)) {
            mPlanNameView.setText(model.plan.name);
        } else {
            // A blank plan name falls back to a string resource given by numeric id.
            mPlanNameView.setText(getResources().getString(2131231418));
        }
        mBedView.setText(formatBeds(model.plan.beds));
        mBathView.setText(formatBaths(model.plan.baths));
        mSqftView.setText(formatSqft(model.plan.sqft, true));
        mPriceView.setText(formatPrice(model.plan.clientDisplayText.price));


        // When no listener has been set, the link keeps whatever listener it already had.
        if (mCheckAvailabilityClickListener != null) {
            mCheckAvailabilityLink.setOnClickListener(mCheckAvailabilityClickListener);
        }

        // The photo count decides both the view link and the bullet, so the two are always shown
        // or hidden together.
        if (model.plan.photoCount > 0) {
            mCheckAvailabilityBullet.setVisibility(View.VISIBLE);
            mViewLink.setVisibility(View.VISIBLE);
            mViewLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (model.plan.photoCount > 0) {

                        String sqftString = Formatters.formatSqft(getContext(), model.plan.sqft, true);
                        String bedsString = Formatters.formatBeds(getContext(), model.plan.beds);
                        String bathsString = Formatters.formatBaths(getContext(),model.plan.baths);

                        // Joins the three values with spaced pipes, as in "<sqft>  |  <beds>  |
                        // <baths>". These values come from Formatters as plain strings, not the
                        // Spanned versions shown in the row.
                        String subtitleText = sqftString +
                                "  |  " +
                                bedsString +
                                "  |  " +
                                bathsString;
                        FloorPlanViewerActivity.IntentData intentData = new FloorPlanViewerActivity.IntentData();
                        intentData.setRealtyEntityDetail(model.detail)
                                .setFloorPlanName(model.plan.name)
                                .setTitle(model.plan.name)
                                .setPrice(model.plan.clientDisplayText.price)
                                .setSubtitle(subtitleText)
                                .setImage(model.images.get(model.planIndex));
                        getContext().startActivity(FloorPlanViewerActivity.createIntent(intentData));

                    }
                }
            });
        } else {
            mViewLink.setVisibility(View.GONE);
            mCheckAvailabilityBullet.setVisibility(View.GONE);
        }

        // Visibility is restored at the end because hideContent sets the whole row to GONE.
        setVisibility(View.VISIBLE);
    }

    public void setCheckAvailabilityClickListener(OnClickListener checkAvailabilityClickListener) {
        mCheckAvailabilityClickListener = checkAvailabilityClickListener;
    }

    /**
     * Non-positive counts show as "--". For example, 0 beds renders a bold "--" above "Beds", and
     * 3 beds renders a bold "3".
     */
    private Spanned formatBeds(int beds) {
        String bedString = beds <= 0 ? "--" : String.valueOf(beds);
        String label = "Beds";
        return formatLabeledValue(bedString, label);
    }

    private Spanned formatBaths(float baths) {
        // baths is a float, so fractional values pass to Formatters.formatNumber; 0 or less
        // becomes "--".
        String bathString = baths <= 0 ? "--" : Formatters.formatNumber((float) baths);
        String label = "Baths";
        return formatLabeledValue(bathString, label);
    }

    /**
     * With useNaWhenBlank true, as populate passes it, a sqft of 0 shows "N/A", and otherwise it
     * shows "--". Positive values go through Formatters.formatWholeNumber.
     */
    private Spanned formatSqft(int sqft, boolean useNaWhenBlank) {
        String fmtSqft;
        if (sqft <= 0) {
            fmtSqft = useNaWhenBlank ? "N/A" : "--";
        } else {
            fmtSqft = Formatters.formatWholeNumber(sqft);
        }
        String label = "Sq Ft";
        return formatLabeledValue(fmtSqft, label);
    }

    /**
     * The price string is inserted as given, without the placeholder check that the other values
     * get.
     */
    private Spanned formatPrice(String price) {
        String label = "Price";
        return formatLabeledValue(price, label);
    }

    /**
     * Wraps the value in strong tags and puts the label after a line break, then parses the result
     * with Html.fromHtml. The value and the label are concatenated into the markup as they are.
     */
    private Spanned formatLabeledValue(String value, String label) {
        return Html.fromHtml("<strong>" + value + "</strong>" + "<br/>" + label);
    }

    @Override
    protected void injectViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_floor_plan_row;
    }

    /**
     * No mock data is provided for this row.
     */
    @Override
    protected Data getMockObject() {
        return null;
    }

    /**
     * Holder passed as the row's model. detail must be non-null, because the constructor reads its
     * floor plan images while building the holder.
     */
    public static class Data {
        final RentalFloorPlan plan;
        final Integer planIndex;
        final List<ListingImageInfo> images;
        final RealtyEntityDetail detail;

        public Data(RentalFloorPlan plan, Integer planIndex, RealtyEntityDetail detail) {
            this.plan = plan;
            this.planIndex = planIndex;
            this.images = detail.getFloorPlanImages();
            this.detail= detail;
        }
    }
}
