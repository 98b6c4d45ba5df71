/*
 * Configures the selector tab for sold searches by setting idSearch on the shared selections and
 * hiding the rent rows, the sale status, feature and days-on-market rows, pets, and lot and
 * community features. It also hides radius when radius is off; unlike the rental tab it does not
 * consult selectorTypes.
 */
package com.belvelix.androidlib.searcheditor.fragment;

import com.belvelix.androidlib.searcheditor.fragment.enums.SearchEditorSelectorConfig;

public class SoldSelectorSearchEditorTabFragment extends AbstractSelectorSearchEditorTabFragment {
    private static final String TAG = SoldSelectorSearchEditorTabFragment.class.getSimpleName();

    @Override
    protected void configureRows() {
        selections.idSearch = true;

        if (!isRadiusEnabled()) {
            hideRow(SearchEditorSelectorConfig.RADIUS);
        }

        // Of the enum's rows this leaves PROPERTY_TYPE_SALE, HOME_SIZE, LOT_SIZE and HOME_AGE,
        // plus RADIUS when enabled, not hidden by this method.
        hideRow(SearchEditorSelectorConfig.DAYS_SINCE_LISTING_ON_MARKET_SALE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT);
        hideRow(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_SALE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_RENT);
        hideRow(SearchEditorSelectorConfig.PROPERTY_FEATURE_SALE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_FEATURE_RENT);
        hideRow(SearchEditorSelectorConfig.PET_POLICY);
        hideRow(SearchEditorSelectorConfig.LOT_FEATURE);
        hideRow(SearchEditorSelectorConfig.COMMUNITY_FEATURE);
    }
}
