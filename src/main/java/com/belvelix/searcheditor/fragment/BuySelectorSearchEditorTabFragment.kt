/*
 * Configures the sale tab. configureFilters hides every rent-only row and the move-in date fields,
 * and any rows the host asked to hide. It also hides the radius row and its expand-search
 * separator and message unless the wider search area was switched on. reconfigureFilters shows
 * either the New York or the standard sale property-type row, and converts the chosen types when
 * the selections move into or out of the New York experience.
 */
package com.belvelix.searcheditor.fragment

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyTypeSale
import com.belvelix.searcheditor.R
import com.belvelix.searcheditor.fragment.enums.SearchEditorSelectorConfig

/**
 * Search-editor tab for homes for sale: hides the rent-only filters and swaps between the New
 * York and standard sale property-type selectors.
 */
class BuySelectorSearchEditorTabFragment : AbstractSelectorSearchEditorTabFragment() {

    override fun notifyReset() {
    }

    override fun configureFilters() {
        editorSelections.saveSearchFilterForComparison()

        // The radius row and its separator and message stay only when
        // setIncreaseSearchAreaVisible(true) came before the view was created.
        if (!isIncreaseSearchViewVisible) {
            hideSelector(SearchEditorSelectorConfig.RADIUS)
            hideSelector(R.id.search_editor_expand_search_separator)
            hideSelector(R.id.search_editor_expand_search_message)
        }
        hideSelector(SearchEditorSelectorConfig.RADIUS_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_STATUS_VIEW_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_RENT)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_RENT)
        hideSelector(SearchEditorSelectorConfig.PET_POLICY)
        hideSelector(SearchEditorSelectorConfig.PROPERTY_FEATURE_RENT)
        hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_RENT)
        hideSelector(R.id.moveInDateTitle)
        hideSelector(R.id.moveInDateInputField)

        // Host-hidden selectors that map to no config are ignored.
        hiddenSelectorsEnum?.forEach {
            SearchEditorSelectorConfig.getEnumFromSelectorOptionsEnum(it)?.run {
                hideSelector(this)
            }
        }
    }

    override fun reconfigureFilters() {
        // Exactly one of the two sale property-type rows is visible, and the New York amenity row
        // follows the New York one.
        if (editorSelections.newYorkExperience) {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_SALE)
            showSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_SALE)
        } else {
            hideSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_NY_SALE)
            showSelector(SearchEditorSelectorConfig.PROPERTY_TYPE_SALE)
            hideSelector(SearchEditorSelectorConfig.NEW_YORK_AMENITY_FEATURE_SALE)
        }
        // The standard sale types are converted into the New York list so the choice carries over.
        // The refresh matters when the host calls reconfigureFilters directly, since
        // populateSearchEditorSelections refreshes the descriptions again afterwards.
        if (editorSelections.hasMovedIntoNewYorkExperience()) {
            editorSelections.setPropertyTypeNYSaleList(
                PropertyTypeSale.toPropertyTypeNYSale(editorSelections.propertyTypeSaleList)
            )
            setSearchEditorRowDescriptions()
        }
        // The reverse step converts the New York list back into the standard sale list.
        if (editorSelections.hasMovedOutOfNewYorkExperience()) {
            editorSelections.setPropertyTypeSaleList(
                PropertyTypeSale.fromPropertyTypeNYSale(editorSelections.propertyTypeNYSaleList)
            )
            setSearchEditorRowDescriptions()
        }
    }
}
