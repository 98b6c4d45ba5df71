/*
 * Manages the quick filter bar on the search results screen: four buttons (filters, price,
 * property type, beds and baths) whose array index also serves as their view tag. Clicks report
 * that index to the callback. updateButtonFilterText reads the app-wide current search criteria,
 * shows or hides buttons, and rewrites their labels, colors and selected state through
 * setButtonText. The uplift remote config flag, read once in the constructor, chooses colors, icon
 * and property-type wording, while the click handler reads the flag again on each click.
 */
package com.belvelix.realtor.search.results.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.IdSearchCriteria;
import com.belvelix.realtor.search.quickfilter.QuickFilterBarLabelsUtilsKt;
import com.belvelix.realtor.search.service.SearchService;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;

class QuickFilterBar {
    /**
     * Indices into mButtonViews and the tags set on each button; they must match the order of
     * buttonIds in the constructor.
     */
    private static final int BUTTON_FILTERS = 0;
    private static final int BUTTON_PRICE = 1;
    private static final int BUTTON_PROPERTY_TYPE = 2;
    private static final int BUTTON_BED_BATH = 3;
    private QuickFilterBarCallback mCallback;
    private Context mContext;
    private View mBar;
    private View[] mButtonViews;
    private boolean mIsUplift;
    private SearchService mSearchService;

    QuickFilterBar(Activity activity, QuickFilterBarCallback callback, SearchService searchService) {
        mCallback = callback;
        mContext = activity;
        mIsUplift = RemoteConfig.isN1DesignUpliftEnabled(activity);
        mSearchService = searchService;

        // The scroll methods cast this view to HorizontalScrollView, so the id must refer to one.
        mBar = activity.findViewById(R.id.search_filter_bar_map);
        mBar.setVisibility(View.VISIBLE);

        final int[] buttonIds = new int[]{R.id.srp_map_filters_btn, R.id.srp_map_price_btn, R.id.srp_map_prop_type_btn, R.id.srp_map_bed_bath_btn};
        mButtonViews = new View[buttonIds.length];
        for (int barButtonIndex = 0; barButtonIndex < buttonIds.length; barButtonIndex++) {
            mButtonViews[barButtonIndex] = activity.findViewById(buttonIds[barButtonIndex]);
            // The tag holds the index, so onClickButton can tell which button was tapped from one
            // shared listener.
            mButtonViews[barButtonIndex].setTag(barButtonIndex);
            mButtonViews[barButtonIndex].setOnClickListener(this::onClickButton);
        }
    }

    private void scrollRight() {
        HorizontalScrollView svFilterBarMap = (HorizontalScrollView) mBar;
        svFilterBarMap.fullScroll(View.FOCUS_RIGHT);
    }

    private void scrollLeft() {
        HorizontalScrollView svFilterBarMap = (HorizontalScrollView) mBar;
        svFilterBarMap.fullScroll(View.FOCUS_LEFT);
    }

    private void onClickButton(View v) {
        int buttonIndex = (int) v.getTag();
        mCallback.onFilterButtonClick(buttonIndex);
        // In the uplift layout the bar scrolls after the click is reported: property type scrolls
        // it fully right, and filters scrolls it fully left. Posting runs the scroll later on the
        // view's message queue.
        if (RemoteConfig.isN1DesignUpliftEnabled(mContext)) {
            if (buttonIndex == BUTTON_PROPERTY_TYPE) {
                mBar.post(this::scrollRight);
            }

            if (buttonIndex == BUTTON_FILTERS) {
                mBar.post(this::scrollLeft);
            }
        }
    }

    /**
     * An empty label from the helper means no bed or bath filter, so the default resource text is
     * shown and the button is unselected.
     */
    private void setBedBathButtonFilterText(int minBeds, int maxBeds, int minBaths) {
        String bedBathText = QuickFilterBarLabelsUtilsKt.getBedBathLabel(minBeds, maxBeds, minBaths);
        boolean isFilterApplied = !bedBathText.isEmpty();
        String fallbackText = mContext.getResources().getString(R.string.search_bar_bed_bath);
        setButtonText(BUTTON_BED_BATH, isFilterApplied ? bedBathText : fallbackText, isFilterApplied);
    }

    private void setButtonText(int buttonIndex, String buttonText, boolean isFilterApplied) {
        TextView buttonView = (TextView) mButtonViews[buttonIndex];

        int filterAppliedColor;
        // With uplift, an applied filter gets white text and the filters button swaps its left
        // icon to the selected variant; without uplift, applied filters are red and others black.
        if (mIsUplift) {
            filterAppliedColor = isFilterApplied ? R.color.white : R.color.black;
            int colorResId = mContext.getResources().getColor(filterAppliedColor);
            if (buttonIndex == BUTTON_FILTERS) {
                int iconId;
                if (isFilterApplied) {
                    iconId = R.drawable.ic_filters_selected_uplift;
                } else {
                    iconId = R.drawable.ic_filters_uplift;
                }
                buttonView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
            }
            // filterAppliedColor held a resource id until here and now holds the resolved color
            // value.
            filterAppliedColor = colorResId;
        } else {
            filterAppliedColor = isFilterApplied ? R.color.material_red : R.color.black;
            filterAppliedColor = mContext.getResources().getColor(filterAppliedColor);
        }

        if (buttonView != null) {
            buttonView.setText(buttonText);
            buttonView.setTextColor(filterAppliedColor);
            buttonView.setSelected(isFilterApplied);
        }
    }

    private void setFilterButtonText(AbstractSearchCriteria searchCriteria) {
        // The filters button keeps its fixed label; only its applied styling changes.
        final boolean isFilterApplied = SearchResultsActivityHelpers.isFilterApplied(searchCriteria, mSearchService);
        setButtonText(BUTTON_FILTERS, mContext.getResources().getString(R.string.search_bar_filters), isFilterApplied);
    }

    private void setPriceFilterText(int minPrice, int maxPrice) {
        String priceText = QuickFilterBarLabelsUtilsKt.getPriceLabel(minPrice, maxPrice);
        boolean isFilterApplied = !priceText.isEmpty();
        String fallbackText = mContext.getResources().getString(R.string.search_bar_price);
        setButtonText(BUTTON_PRICE, isFilterApplied ? priceText : fallbackText, isFilterApplied);
    }

    private void setPropertyTypeFilterText(List<PropertyType> propertyTypes) {
        String propertyText = QuickFilterBarLabelsUtilsKt.getPropertyTypeLabel(propertyTypes);
        // In uplift mode, labels starting with Single or Multi are replaced with fixed wording; an
        // empty label skips this and falls back to the default text.
        if (mIsUplift && !propertyText.isEmpty()) {
            if (propertyText.startsWith("Single")) {
                propertyText = "Single family home";
            }

            if (propertyText.startsWith("Multi")) {
                propertyText = "Multi family home";
            }
        }

        final boolean isFilterApplied = !Strings.isEmpty(propertyText);
        int fallbackTextRes;

        // The uplift layout uses its own fallback label resource.
        if (mIsUplift) {
            fallbackTextRes = R.string.search_bar_property_type_uplift;
        } else {
            fallbackTextRes = R.string.search_bar_property_type;
        }

        String fallbackText = mContext.getResources().getString(fallbackTextRes);
        setButtonText(BUTTON_PROPERTY_TYPE, isFilterApplied ? propertyText : fallbackText, isFilterApplied);
    }

    public int getVisibility() {
        return mBar.getVisibility();
    }

    public void setVisibility(int visibility) {
        mBar.setVisibility(visibility);
    }

    public void updateButtonFilterText(boolean invisibilityHandledOutside) {
        // The criteria comes from MainApplication, not from the activity, so the bar reflects
        // whichever search is current app-wide.
        final AbstractSearchCriteria criteria = MainApplication.getCurrentSearchCriteria();
        if (criteria instanceof FormSearchCriteria) {
            FormSearchCriteria searchCriteria = (FormSearchCriteria) criteria;
            if (searchCriteria == null) {
                return;
            }
            // Callers that manage the bar's visibility themselves pass true, so the bar is not
            // forced visible here.
            if (!invisibilityHandledOutside) {
                mBar.setVisibility(View.VISIBLE);
            }
            // MLS id searches show only the filters button; the other three are hidden and their
            // labels are not updated.
            if (searchCriteria.isMlsIdSearch()){
                mButtonViews[BUTTON_PRICE].setVisibility(View.GONE);
                mButtonViews[BUTTON_BED_BATH].setVisibility(View.GONE);
                mButtonViews[BUTTON_PROPERTY_TYPE].setVisibility(View.GONE);
            }else{
                mButtonViews[BUTTON_PRICE].setVisibility(View.VISIBLE);
                mButtonViews[BUTTON_BED_BATH].setVisibility(View.VISIBLE);
                mButtonViews[BUTTON_PROPERTY_TYPE].setVisibility(View.VISIBLE);
                // Minimum baths is truncated to an int, so 1.5 becomes 1 for the label.
                setBedBathButtonFilterText(searchCriteria.getMinBeds(), searchCriteria.getMaxBeds(), (int) searchCriteria.getMinBaths());
                setPropertyTypeFilterText(searchCriteria.getPropertyTypes());
                setPriceFilterText(searchCriteria.getMinPrice(), searchCriteria.getMaxPrice());
            }
            setFilterButtonText(criteria);
        } else if (criteria instanceof IdSearchCriteria) {
            IdSearchCriteria searchCriteria = (IdSearchCriteria) criteria;
            if (searchCriteria == null) {
                return;
            }
            if (!invisibilityHandledOutside) {
                mBar.setVisibility(View.VISIBLE);
            }
            // Id searches always show only the filters button.
            mButtonViews[BUTTON_PRICE].setVisibility(View.GONE);
            mButtonViews[BUTTON_BED_BATH].setVisibility(View.GONE);
            mButtonViews[BUTTON_PROPERTY_TYPE].setVisibility(View.GONE);
            setFilterButtonText(criteria);
        } else {
            // Any other criteria type, including null, hides the whole bar.
            mBar.setVisibility(View.GONE);
        }
    }
}
