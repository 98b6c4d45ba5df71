/*
 * Lists up to three of a listing's rental floor plans as rows, plus a link to the full list when
 * there are more. resetViews hides the card and sets the link to open RentalFloorPlansActivity for
 * the current model. onModelSet rebuilds the rows from the model's floor plans, and every row is
 * given the shared check-availability listener.
 */
package com.belvelix.realtor.listingdetail.card;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.javalib.model.domain.RentalFloorPlan;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.rentals.RentalFloorPlanRow;
import com.belvelix.realtor.view.RentalFloorPlansActivity;
import com.obdato.android.lib.R;

import java.util.List;

public class FloorPlansCard extends AbstractModelCardView<RealtyEntityDetail> {


    TextView viewMoreLink;
    ViewGroup rowsRoot;

    private View.OnClickListener checkAvailabilityListener;

    public FloorPlansCard(final Context context) {
        super(context);
    }

    public FloorPlansCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void resetViews() {
        setVisibility(View.GONE);

        // The click calls getModel when it happens, so it opens the plans of whatever model is set
        // at that moment; when the context is not an Activity the click does nothing.
        viewMoreLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    RentalFloorPlansActivity.start((Activity) getContext(),
                            getResources().getString(R.string.floor_plans),
                            getModel().getAddressLine(), RentalFloorPlansActivity.floorPlanRequestCode, getModel());
                }
            }
        });
    }

    @Override
    protected void onModelSet() {
        List<RentalFloorPlan> introPriceFloorPlans = getModel().getFloorPlans();

        // A null or empty plan list only hides the card; rowsRoot is cleared only on the non-empty
        // path below.
        if (introPriceFloorPlans == null || introPriceFloorPlans.size() == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            rowsRoot.removeAllViews();

            int total = introPriceFloorPlans.size();
            // With seven plans, three rows are built and the link shows the view_all_floor_plans
            // text filled with 7; with three or fewer plans the link is hidden.
            if (introPriceFloorPlans.size() > 3) {
                total = 3;
                viewMoreLink.setText(getResources().getString(R.string.view_all_floor_plans, introPriceFloorPlans.size()));
                viewMoreLink.setVisibility(VISIBLE);
            } else {
                viewMoreLink.setVisibility(GONE);
            }

            // Counts only the plans that have photos, starting from -1 so the first such plan gets
            // 0. For photo counts 2, 0 and 5 the rows get 0, null and 1.
            int photoNumber = -1;
            for (int i = 0; i < total; i++) {
                RentalFloorPlan floorPlan = introPriceFloorPlans.get(i);

                if (floorPlan.photoCount > 0) {
                    photoNumber++;
                }

                View row = createFloorPlanRow(introPriceFloorPlans.get(i), floorPlan.photoCount > 0 ? photoNumber : null);
                rowsRoot.addView(row);
            }
        }
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_floor_plans_card;
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return null;
    }


    /**
     * Rows receive the listener when onModelSet builds them, so it must be set before the model
     * for those rows to use it.
     */
    public void setCheckAvailabilityListener(View.OnClickListener checkAvailabilityListener) {
        this.checkAvailabilityListener = checkAvailabilityListener;
    }

    private View createFloorPlanRow(RentalFloorPlan data, Integer photoNumber) {
        RentalFloorPlanRow row = new RentalFloorPlanRow(getContext());
        row.setCheckAvailabilityClickListener(checkAvailabilityListener);
        row.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams
                .WRAP_CONTENT));
        row.setModel(new RentalFloorPlanRow.Data(data, photoNumber, this.getModel()));
        return row;
    }

}
