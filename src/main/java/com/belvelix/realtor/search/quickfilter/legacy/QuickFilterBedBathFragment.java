/*
 * Lets the user pick a bedroom range and a minimum bathroom count, holding them in the shared
 * params and copying them to and from the search criteria. Bed values are kept one higher than in
 * the criteria, so local 0 is Any, 1 is Studio and 6 is the open top of the range; baths pass
 * through unchanged. A change from either selector updates the params and runs a new preview
 * count. The current selection is announced to accessibility services when the views are built.
 */
package com.belvelix.realtor.search.quickfilter.legacy;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.belvelix.realtor.R;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.quickfilter.QuickFilter;
import com.belvelix.realtor.search.quickfilter.QuickFilterTracking;
import com.belvelix.searcheditor.view.FancyRadioView;
import com.belvelix.searcheditor.view.FancyRangeSelectableRadioView;

public class QuickFilterBedBathFragment extends QuickFilterFragment {
    private FancyRadioView mViewBaths;
    private FancyRangeSelectableRadioView mViewBeds;
    private FancyRadioView.OnValueChangedListener mValueChangedListener = new FancyValueChangedListener();

    /**
     * Speaks the selection only while accessibility is enabled. For minBeds 2, maxBeds 4 and baths
     * 2 the text is "1 to 3 bedrooms, 2+ bathrooms", and equal ends give a single bed name.
     */
    private void announceBedBathForAccessibility(View view) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

        if (manager.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            if (mParams.minBeds >= 1 || mParams.maxBeds >= 1) {
                builder.append(getAccessibilityBedName(mParams.minBeds));

                if (mParams.minBeds != mParams.maxBeds) {
                    builder.append(" to ");
                    builder.append(getAccessibilityBedName(mParams.maxBeds));
                }
            } else {
                builder.append("any");
            }

            builder.append(" bedrooms, ");

            if (mParams.baths == 0) {
                builder.append("any bathrooms");
            } else {
                builder.append(mParams.baths).append("+ bathrooms");
            }

            AccessibilityEvent event = AccessibilityEvent.obtain();
            event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            event.setClassName(getClass().getName());
            event.setPackageName(view.getContext().getPackageName());
            event.getText().add(builder.toString());

            manager.sendAccessibilityEvent(event);
        }
    }

    /**
     * Maps local bed numbers to spoken names: below 1 is Any, 1 is Studio, and 3 is spoken as 2.
     */
    private String getAccessibilityBedName(int i) {
        String bed;
        if (i < 1) {
            bed = "Any";
        } else if (i == 1) {
            bed = "Studio";
        } else {
            bed = Integer.toString(i - 1);
        }
        return bed;
    }

    private void updateBedBathViews() {
        mViewBeds.setSelection(mParams.minBeds, mParams.maxBeds);
        mViewBaths.setSelection(mParams.baths);
    }

    @Override
    void fromSearchCriteria(FormSearchCriteria criteria) {
        // Add one to go from universe to local numbers, i.e. Any->0 to Any->1
        mParams.maxBeds = criteria.getMaxBeds() + 1;
        mParams.minBeds = criteria.getMinBeds() + 1;

        // Force all input to a valid range
        if (mParams.minBeds > mParams.maxBeds) {
            mParams.maxBeds = 6;
        }
        mParams.baths = (int) criteria.getMinBaths();
    }

    @Override
    QuickFilter getQuickFilter() {
        return QuickFilter.BED_BATH;
    }

    @Override
    void inflate(View view) {
        mViewBeds = view.findViewById(R.id.quick_filter_bed_selector);
        mViewBaths = view.findViewById(R.id.quick_filter_bath_selector);
        mViewBeds.setStroked(true);
        mViewBaths.setStroked(true);
        mViewBeds.setOnValueChangedListener(mValueChangedListener);
        mViewBaths.setOnValueChangedListener(mValueChangedListener);

        updateBedBathViews();
        announceBedBathForAccessibility(view);
    }

    @Override
    void initializeValues() {

    }

    @Override
    void onClickReset() {
        // Clears to Any only if something is set, so an already clear filter runs no extra preview
        // search.
        if (mParams.minBeds != 0 ||
                mParams.maxBeds != 0 ||
                mParams.baths != 0) {
            mParams.minBeds = 0;
            mParams.maxBeds = 0;
            mParams.baths = 0;
            updateBedBathViews();
            getPreviewCount();
        }
    }

    @Override
    void toSearchCriteria(FormSearchCriteria criteria) {
        criteria.setMinBeds(mParams.minBeds - 1);
        criteria.setMaxBeds(mParams.maxBeds - 1);

        // Local 6 is the open top, sent as -1 so the search has no upper bed limit.
        if (mParams.maxBeds == 6) {
            criteria.setMaxBeds(-1);
        }

        criteria.setMinBaths(mParams.baths);
    }

    @Override
    int getLayoutId() {
        return R.layout.quick_filter_fragment_bed_bath;
    }

    @Override
    String getSectionName() {
        return "BedBath";
    }

    /**
     * One listener serves both selectors and tells them apart by identity.
     */
    class FancyValueChangedListener implements FancyRadioView.OnValueChangedListener {
        @Override
        public void valueUpdated(FancyRadioView view, int leftValue, Integer rightValue,
                                 String newText) {
            if (view == mViewBeds) {
                // Tracking compares against the old params, so it must run before they are
                // overwritten below.
                if (leftValue != mParams.minBeds) {
                    QuickFilterTracking.sendBedBathQuickFilterScreenMinMax(getQuickFilter(),
                            getPageType(), true, false);
                }

                if (rightValue != null && rightValue != mParams.maxBeds) {
                    QuickFilterTracking.sendBedBathQuickFilterScreenMinMax(getQuickFilter(),
                            getPageType(), true, true);
                }

                mParams.minBeds = leftValue;
                // A single pick with no right value makes the range one value wide.
                mParams.maxBeds = rightValue != null ? rightValue : leftValue;

                getPreviewCount();
            } else if (view == mViewBaths) {
                mParams.baths = leftValue;
                getPreviewCount();
            }
        }
    }
}
