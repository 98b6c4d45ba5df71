/*
 * Configures the selector tab for rental searches by marking the shared selections as rental and
 * hiding the sale rows and the lot, home age and community rows. It also hides the radius row when
 * radius is off and, last, the row of each class in selectorTypes.
 */
package com.belvelix.androidlib.searcheditor.fragment;

import com.belvelix.androidlib.searcheditor.fragment.enums.SearchEditorSelectorConfig;

public class RentSelectorSearchEditorTabFragment extends AbstractSelectorSearchEditorTabFragment {
    private static final String TAG = RentSelectorSearchEditorTabFragment.class.getSimpleName();

    @Override
    protected void configureRows() {
        selections.rental = true;

        if (!isRadiusEnabled()) {
            hideRow(SearchEditorSelectorConfig.RADIUS);
        }

        // Of the enum's rows this method leaves PROPERTY_STATUS_VIEW_RENT, PROPERTY_TYPE_RENT,
        // HOME_SIZE, PET_POLICY and PROPERTY_FEATURE_RENT, plus RADIUS when enabled.
        hideRow(SearchEditorSelectorConfig.DAYS_SINCE_LISTING_ON_MARKET_SALE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_SALE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE);
        hideRow(SearchEditorSelectorConfig.LOT_SIZE);
        hideRow(SearchEditorSelectorConfig.HOME_AGE);
        hideRow(SearchEditorSelectorConfig.PROPERTY_FEATURE_SALE);
        hideRow(SearchEditorSelectorConfig.LOT_FEATURE);
        hideRow(SearchEditorSelectorConfig.COMMUNITY_FEATURE);

        // selectorTypes is optional; when set, each listed enum class hides its matching row as
        // well.
        if (selectorTypes != null) {
            for (Class selectorType : selectorTypes) {
                hideRow(SearchEditorSelectorConfig.findByEnumClass(selectorType));
            }
        }
    }
}
