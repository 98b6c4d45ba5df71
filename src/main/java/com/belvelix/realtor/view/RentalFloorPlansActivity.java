/*
 * Lists a listing's rental floor plans, one row each, and finishes with a result code when a row's
 * check-availability button is pressed. start packs the title, subtitle, layout id and detail
 * model into the intent and starts the activity for a result. initViews binds the container
 * through ButterKnife. onModelSet, which needs that binding, clears the container and rebuilds the
 * rows from the detail's floor plans.
 */
package com.belvelix.realtor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belvelix.androidlib.AbstractModelActivity;
import com.belvelix.javalib.model.domain.RentalFloorPlan;
import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.rentals.RentalFloorPlanRow;
import com.obdato.android.lib.R;

import java.util.List;

public class RentalFloorPlansActivity extends AbstractModelActivity {
    public static int floorPlanRequestCode = 1861;
    /**
     * Result code that checkAvailabilityListener sets before finishing.
     */
    public static int resultOk = 2;

    ViewGroup floorPlanContainer;

    @Override
    public Object getModel() {
        return getDetail();
    }

    @Override
    public void setModel(Object model) {
        // Casts to RealtyEntityDetail, so any other model type throws ClassCastException.
        setModel((RealtyEntityDetail) model);
    }

    /**
     * A null model is rejected before any intent is built. The detail travels as an intent extra,
     * so its type must fit one of putExtra's overloads.
     */
    public static void start(Activity activity, String title, String subtitle, int requestCode, RealtyEntityDetail model) {
        Preconditions.checkNotNull(model);
        Intent i = new Intent(activity, RentalFloorPlansActivity.class);
        i.putExtra("TITLE", title);
        i.putExtra("SUBTITLE", subtitle);
        i.putExtra("LAYOUT", R.layout.rental_floor_plan_list_activity);
        i.putExtra("MODEL", model);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public RealtyEntityDetail getDetail() {
        return (RealtyEntityDetail) super.getModel();
    }

    public void setModel(RealtyEntityDetail detail) {
        super.setModel(detail);
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
    }

    @Override
    protected void onModelSet() {
        final List<RentalFloorPlan> floorPlans = getDetail().getFloorPlans();
        // Clearing first keeps a repeated model set from duplicating rows.
        floorPlanContainer.removeAllViews();
        // index counts only floor plans that have photos
        int index = -1;
        // Photo counts of 2, 0 and 3 give row indices 0, null and 1.
        for (RentalFloorPlan floorPlan : floorPlans) {
            if (floorPlan.photoCount > 0) {
                index++;
            }
            View floorPlanRow = createFloorPlanRow(floorPlan,
                    floorPlan.photoCount > 0 ? Integer.valueOf(index) : null);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            floorPlanRow.setLayoutParams(params);
            floorPlanContainer.addView(floorPlanRow);

        }
    }

    /**
     * Each row gets the shared listener and its plan's photo index, which is null for plans
     * without photos.
     */
    private View createFloorPlanRow(RentalFloorPlan floorPlan, Integer index) {
        final RentalFloorPlanRow row = new RentalFloorPlanRow(RentalFloorPlansActivity.this);
        row.setCheckAvailabilityClickListener(checkAvailabilityListener);
        row.setModel(new RentalFloorPlanRow.Data(floorPlan, index, getDetail()));
        return row;
    }

    /**
     * One listener serves every row: pressing any check-availability button closes the screen with
     * resultOk.
     */
    private final View.OnClickListener checkAvailabilityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setResult(resultOk);
            finish();
        }
    };
}
