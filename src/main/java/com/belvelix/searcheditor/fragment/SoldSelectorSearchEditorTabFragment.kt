/*
 * Configures the search editor tab for sold listings. `configureFilters` marks the selections as
 * sold and records the filter for comparison. It then hides every selector row this tab does not
 * offer, and clears the days-on-market value. `reconfigureFilters` switches between the standard
 * and New York property-type selectors. When the New York mode changes, it converts the chosen
 * property types between the two lists and refreshes the row descriptions so the summaries match.
 */
package com.belvelix.searcheditor.fragment

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.fragment.enums.SearchEditorSelectorConfig

class SoldSelectorSearchEditorTabFragment :
    AbstractSelectorSearchEditorTabFragment() {

    override fun notifyReset() {
    }

    override fun configureFilters() {
        // `sold` is set before the filter is saved for comparison, so whatever that call records
        // already includes the sold flag.
        editorSelections.sold = true
        editorSelections.saveSearchFilterForComparison()

        // The radius selector and the expand-search separator and message are hidden only when the
        // increase-search view is not visible.
        if (!isIncreaseSearchViewVisible) {
            hideSelector(SearchEditorSelectorConfig.RADIUS)
            hideSelector(R.id.search_editor_expand_search_separator)
            hideSelector(R.id.search_editor_expand_search_message)
        }
        // The value is cleared as well as the row being hidden, so the selections keep no
        // days-on-market value the user can no longer see or change.
        editorSelections.propertyDaysOnMarketFeature = null
        hideSelector(SearchEditorSelectorConfig.DAYS_SINCE_LISTING_ON_MARKET_SALE)
        // The remaining calls hide rent, New York, feature and listing-toggle rows, some by
        // selector config and some by raw view id.
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.PARKING_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.HEATING_COOLING_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_FEATURE_RENT)
        hideSelector(SearchEditorSelectorConfig.PET_POLICY)
        hideSelector(SearchEditorSelectorConfig.LOT_FEATURE)
        hideSelector(SearchEditorSelectorConfig.COMMUNITY_FEATURE)
        hideSelector(R.id.search_editor_tab_hide_pending_contingent_listings_row)
        hideSelector(R.id.search_editor_tab_forclosures_only_listings_row)
        hideSelector(R.id.search_editor_tab_hide_forclosures_listings_row)
        hideSelector(R.id.search_editor_tab_senior_community_listings_row)
        hideSelector(R.id.search_editor_tab_hide_senior_community_listings_row)
        hideSelector(R.id.search_editor_tab_open_house_only_listings_row)
        hideSelector(R.id.search_editor_tab_price_reduced_only_listings_row)
        hideSelector(R.id.search_editor_tab_3d_tours_only_listings_row)
        hideSelector(R.id.search_editor_tab_3d_vr_tour_listings_row)
        hideSelector(R.id.search_editor_tab_new_construction_only_listings_row)
        hideSelector(R.id.search_editor_tab_hide_unbuilt_homes_row)
        hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_RENT)
        hideSelector(R.id.search_editor_tab_max_hoa_fees_row)
        hideSelector(R.id.searchEditorTabBuilderPromotionFilterRow)
        hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_SALE)
    }

    override fun reconfigureFilters() {
        // Exactly one of the two sale property-type selectors is shown, chosen by
        // `newYorkExperience`.
        if (editorSelections.newYorkExperience) {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_SALE)
        } else {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_SALE)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE)
        }
        // On entering New York mode, the standard sale types are converted into the New York list
        // so the user's choices carry over, then the row descriptions are refreshed to match.
        if (editorSelections.hasMovedIntoNewYorkExperience()) {
            editorSelections.setPropertyTypeNYSaleList(
                PropertyTypeSale.toPropertyTypeNYSale(editorSelections.propertyTypeSaleList)
            )
            setSearchEditorRowDescriptions()
        }
        // This is the reverse conversion, run on leaving New York mode.
        if (editorSelections.hasMovedOutOfNewYorkExperience()) {
            editorSelections.setPropertyTypeSaleList(
                PropertyTypeSale.fromPropertyTypeNYSale(editorSelections.propertyTypeNYSaleList)
            )
            setSearchEditorRowDescriptions()
        }
    }
}
