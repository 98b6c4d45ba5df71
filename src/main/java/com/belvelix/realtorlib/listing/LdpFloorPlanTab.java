/*
 * Shows a listing's rental floor plans as a table inside a detail tab, built from the layout kept
 * in onCreateView. On each detail update the table is cleared and rebuilt from the property's
 * floor plan list: a category row whenever the plan type changes, then a name row and an info row
 * for each plan. Plans with photos are given a running image index, which is stored as a tag on
 * their info row along with the plan. A single click listener reads those tags back to open the
 * floor plan viewer on the matching image. onCreateView must run before onDetailUpdate, because
 * the table and header fields are only set there.
 */
package com.belvelix.realtorlib.listing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.model.PropertyDetail;
import com.belvelix.realtorlib.model.RentalFloorPlan;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.Strings;

import java.util.List;

@SuppressLint("ValidFragment")
public class LdpFloorPlanTab extends LdpTab{
    /**
     * Set in onCreateView and reused by every later detail update and render call.
     */
    private TableLayout mFloorPlanTable;
    private LinearLayout mTabContentRoot;
    private TextView mTableHeader;

    public LdpFloorPlanTab() {
    }

    /**
     * The scroll view id is handed unchanged to the base tab.
     */
    public LdpFloorPlanTab(int scrollViewId) {
        super(scrollViewId);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root's layout params come from the container the
        // returned view is placed in.
        mTabContentRoot = (LinearLayout) inflater.inflate(R.layout.listing_detail_tab_content_floor_plan, null);
        mFloorPlanTable = (TableLayout) mTabContentRoot.findViewById(R.id.ldpSection_floor_plan_body);
        mTableHeader = (TextView) mTabContentRoot.findViewById(R.id.ldpSection_floor_plan_header);
        return mTabContentRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    void onSummaryUpdate(ListingSummary listingSummary) {
        super.onSummaryUpdate(listingSummary);
    }


    @Override
    void onDetailUpdate(final ListingDetail updatedListing) {
        super.onDetailUpdate(updatedListing);

        // One listener is shared by every photo button. It never holds a plan itself: the plan and
        // image index are read from tags that renderFloorPlanRow puts on the button's row.
        final View.OnClickListener floorPlanClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The clicked button sits directly in the info row, which is where the tags were
                // set.
                TableRow row = (TableRow) v.getParent();
                RentalFloorPlan plan = (RentalFloorPlan) row.getTag(R.id.view_tag_id_ldp_floor_plan_data);

                if (plan.photoCount > 0) {
                    // The index counts only plans with photos, so it relies on the floor plan
                    // image list being in the same order as those plans.
                    Integer imageIndex = (Integer) row.getTag(R.id.view_tag_id_ldp_floor_plan_image_index);

                    List<ListingImageInfo> photoInfo = updatedListing.getPropertyDetail().getFloorPlanImageInfos();

                    final String sep = "  |  ";
                    // Builds the viewer's second line as square feet, beds and baths, each
                    // separated by "  |  ".
                    String line2Text = Formatters.formatSquareFeet(plan.sqft, true)
                            + sep
                            + Formatters.formatAbbrBed(plan.beds)
                            + sep
                            + Formatters.formatAbbrBath(plan.baths);

                    FloorPlanViewerActivity.IntentData intentData = new FloorPlanViewerActivity.IntentData();
                    intentData.setListingSummary(getLda().getCurrentListingSummary())
                            .setListingDetail(updatedListing)
                            .setTitle(getLda().getString(R.string.floor_plan_view_title, plan.name))
                            .setName(plan.name)
                            .setTextLine1(plan.clientDisplayText.price)
                            .setTextLine2(line2Text)
                            .setImageInfo(photoInfo.get(imageIndex));

                    getActivity().startActivity(FloorPlanViewerActivity.intentFor(intentData));
                }
            }
        };

        // Clearing first keeps a repeated detail update from appending a second copy of every row.
        mFloorPlanTable.removeAllViews();

        // Only consecutive plans are grouped. A type that comes back after a different one gets a
        // second header, and equalsIgnoreCase with a null argument is false, so the first plan
        // always gets one.
        String prevCateoryName = null;
        // For plans A (no photo), B (photo) and C (photo), B gets index 0, C gets 1, and A gets
        // null.
        int imageIndex = -1; // to count number of rows with photoCount > 0, start with -1
        boolean hasFloorPlan = false;

        PropertyDetail propertyDetail = updatedListing.getPropertyDetail();
        if (propertyDetail != null && propertyDetail.hasFloorPlanData()) {
            for (RentalFloorPlan plan : propertyDetail.floorPlans) {
                String categoryName = plan.clientDisplayText.floorPlanType;

                if (!categoryName.equalsIgnoreCase(prevCateoryName)) {
                    renderFloorPlanCateory(categoryName);
                    prevCateoryName = categoryName;
                }

                if (plan.photoCount > 0) {
                    imageIndex++;
                }
                renderFloorPlanRow(plan, plan.photoCount > 0 ? imageIndex : null, floorPlanClickListener);
                hasFloorPlan = true;
            }
        }

        // If no plan was rendered, including when there is no property detail, the header shows
        // the no-floor-plans message.
        mTableHeader.setText(hasFloorPlan?R.string.ldp_tab_text_floor_plan : R.string.no_floor_plans_available);
    }

    @Override boolean skipUpdateIfUnselected(){
        return true;
    }

    private void
    renderFloorPlanCateory(String categoryName) {
        TableRow categoryRow = (TableRow) getTabLayoutInflater().inflate(R.layout.listing_detail_floor_plan_tab_category_name, null);
        ((TextView) categoryRow.findViewById(R.id.category_name)).setText(categoryName);
        mFloorPlanTable.addView(categoryRow);
    }

    private void
    renderFloorPlanRow(RentalFloorPlan plan, Integer imageIndex, View.OnClickListener floorPlanClickListener) {
        // Each plan adds two table rows: its name, then its baths, size and price.
        TableRow planNameRow = (TableRow) getTabLayoutInflater().inflate(R.layout.listing_detail_floor_plan_tab_item_name_row, null);
        TextView planName = (TextView) planNameRow.findViewById(R.id.plan_name);
        if(Strings.isNonEmpty(plan.name)) {
            planName.setText(plan.name);
        } else {
            // A null or empty plan name is shown as the short not-available text.
            planName.setText(getResources().getString(R.string.not_available_ui_abbr));
        }
        mFloorPlanTable.addView(planNameRow);

        TableRow planInfoRow = (TableRow) getTabLayoutInflater().inflate(R.layout.listing_detail_floor_plan_tab_item_info_row, null);

        ((TextView)planInfoRow.findViewById(R.id.baths)).setText(Formatters.formatAbbrBath(plan.baths));
        ((TextView)planInfoRow.findViewById(R.id.sqft)).setText(Formatters.formatSquareFeet(plan.sqft, true));
        ((TextView)planInfoRow.findViewById(R.id.price)).setText(plan.clientDisplayText.price);

        Button btnViewPicture = (Button) planInfoRow.findViewById(R.id.btn_view_floor_plan_picture);
        // Only plans with photos carry the tags and the listener. For the others the button is
        // removed from the layout with GONE, so it can never be clicked.
        if (plan.photoCount > 0) {
            planInfoRow.setTag(R.id.view_tag_id_ldp_floor_plan_data, plan);
            if (imageIndex != null) {
                planInfoRow.setTag(R.id.view_tag_id_ldp_floor_plan_image_index, imageIndex);
            }
            btnViewPicture.setOnClickListener(floorPlanClickListener);
        } else {
            btnViewPicture.setVisibility(View.GONE);
        }
        mFloorPlanTable.addView(planInfoRow);
    }
}
