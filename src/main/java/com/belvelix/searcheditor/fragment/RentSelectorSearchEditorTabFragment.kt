/*
 * Configures the rental tab of the selector-based search editor. configureFilters marks the
 * selections as a rental search, hides sale-specific selectors and rows, shows the rental radius
 * and move-in date inputs, and hides any selectors listed in hiddenSelectorsEnum.
 * reconfigureFilters switches between the standard and New York rental property type selectors
 * according to the newYorkExperience flag. When the selections have moved into or out of that
 * mode, it converts the chosen property types to the other form and refreshes the row
 * descriptions.
 */
package com.belvelix.searcheditor.fragment

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeRent
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.fragment.enums.SearchEditorSelectorConfig

class RentSelectorSearchEditorTabFragment : AbstractSelectorSearchEditorTabFragment() {

    override fun reconfigureFilters() {
        // Exactly one of the two rental property type selectors is shown, and the New York amenity
        // selector follows the New York one.
        if (searchEditorSelections.newYorkExperience) {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_RENT)
            showSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_RENT)
        } else {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_RENT)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT)
            hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_RENT)
        }

        // On entering New York mode the chosen rental property types are mapped through
        // toPropertyTypeNYRent into the New York list; the row descriptions are refreshed so their
        // summary text matches the converted list.
        if (editorSelections.hasMovedIntoNewYorkExperience()) {
            editorSelections.propertyTypeNYRentList = PropertyTypeRent.toPropertyTypeNYRent(editorSelections.propertyTypeRentList)
            setSearchEditorRowDescriptions()
        }
        // The reverse switch maps the New York list back into the standard list before the
        // descriptions are refreshed.
        if (editorSelections.hasMovedOutOfNewYorkExperience()) {
            editorSelections.propertyTypeRentList = PropertyTypeRent.fromPropertyTypeNYRent(editorSelections.propertyTypeNYRentList)
            setSearchEditorRowDescriptions()
        }

    }


    override fun configureFilters() {

        // The rental flag is set and the filter saved for comparison before any selector is shown
        // or hidden.
        editorSelections.isRental = true
        editorSelections.saveSearchFilterForComparison()

        // The generic radius selector is always hidden; the rental one appears only when the
        // increase-search view is visible, and otherwise the expand-search separator and message
        // are hidden too.
        hideSelector(SearchEditorSelectorConfig.RADIUS)

        if (isIncreaseSearchViewVisible) {
            showSelector(SearchEditorSelectorConfig.RADIUS_RENT)
        } else {
            hideSelector(R.id.search_editor_expand_search_separator)
            hideSelector(R.id.search_editor_expand_search_message)
        }

        // Hides the sale property types, sale features, lot, home age and sale-only listing flag
        // rows.
        hideSelector(SearchEditorSelectorConfig.DAYS_SINCE_LISTING_ON_MARKET_SALE)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_SALE)
        hideSelector(SearchEditorSelectorConfig.LOT_SIZE)
        hideSelector(SearchEditorSelectorConfig.HOME_AGE)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.PARKING_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.HEATING_COOLING_FEATURE_SALE)
        hideSelector(SearchEditorSelectorConfig.LOT_FEATURE)
        hideSelector(SearchEditorSelectorConfig.COMMUNITY_FEATURE)
        hideSelector(R.id.search_editor_tab_hide_pending_contingent_listings_row)

        hideSelector(R.id.search_editor_tab_forclosures_only_listings_row)
        hideSelector(R.id.search_editor_tab_hide_forclosures_listings_row)
        hideSelector(R.id.search_editor_tab_senior_community_listings_row)
        hideSelector(R.id.search_editor_tab_hide_senior_community_listings_row)
        hideSelector(R.id.search_editor_tab_open_house_only_listings_row)
        hideSelector(R.id.search_editor_tab_price_reduced_only_listings_row)
        hideSelector(R.id.search_editor_tab_3d_vr_tour_listings_row)
        hideSelector(R.id.search_editor_tab_new_construction_only_listings_row)
        hideSelector(R.id.search_editor_tab_hide_unbuilt_homes_row)
        hideSelector(R.id.searchEditorTabBuilderPromotionFilterRow)
        // The move-in date title and input are shown every time filters are configured.
        handleMoveInDateFilter()
        hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_SALE)
        hideSelector(R.id.search_editor_tab_max_hoa_fees_row)

        // Each entry in hiddenSelectorsEnum is mapped to a selector config and hidden; entries
        // with no mapping are skipped, and nothing happens when the list is null.
        hiddenSelectorsEnum?.forEach {
            SearchEditorSelectorConfig.getEnumFromSelectorOptionsEnum(it)?.run {
                hideSelector(this)
            }
        }
    }

    private fun handleMoveInDateFilter() {
        showSelector(R.id.moveInDateTitle)
        showSelector(R.id.moveInDateInputField)
    }

    /**
     * Nothing is reset for this tab.
     */
    override fun notifyReset() {
    }
}
