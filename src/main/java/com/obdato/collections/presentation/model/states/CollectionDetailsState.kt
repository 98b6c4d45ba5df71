/*
 * Models the collection details screen as a sealed set of states: idle, loading, showing content,
 * or an error. The content state holds the collection, its current and original listings,
 * bottom-sheet flags, applied filters and icon colors derived from the listings.
 */
package com.obdato.collections.presentation.model.states

import androidx.compose.ui.graphics.Color
import com.belvelix.realtor.common.ui.components.theme.Black_secondary
import com.belvelix.realtor.common.ui.components.theme.Border_primary
import com.belvelix.realtor.common.ui.components.theme.Grey600
import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.CollectionViewType
import com.obdato.collections.presentation.model.RealEstateListingViewDependencies

sealed class CollectionDetailsState {
    data object Idle : CollectionDetailsState()
    /**
     * Defaults to false; it records whether the sort and filter sheet is pending while loading.
     */
    data class Loading(val pendingSortFilterBottomSheetOpen: Boolean = false) :
        CollectionDetailsState()

    data class DisplayingContent(
        val collectionData: CollectionUiModel,
        val listings: List<Any> = emptyList(),
        val originalListings: List<Any> = emptyList(),
        val listingViewDependencies: RealEstateListingViewDependencies,
        val isSettingsBottomSheetOpen: Boolean = false,
        val isNoListing: Boolean = false,
        val collectionViewType: CollectionViewType = CollectionViewType.LIST,
        val isDefaultCollectionInfoBottomSheetOpen: Boolean = false,
        val isSortFilterBottomSheetOpen: Boolean = false,
        val appliedFilters: List<CollectionFilterType> = CollectionFilterType.getAllFilterTypes(),
        val isFilteringInProgress: Boolean = false,
        val filterButtonText: String = "",

        val iconButtonColor: Color = if (listings.isEmpty()) {
            /**
             * Both colors are default arguments evaluated from listings only when the object is
             * built, and copy() keeps the old colors unless they are passed again. For example, an
             * empty list gives Border_primary and Grey600, while a non-empty one gives
             * Color.Unspecified and Black_secondary.
             */
            Border_primary
        } else {
            Color.Unspecified
        },

        val iconTextColor: Color = if (listings.isEmpty()) {
            Grey600
        } else {
            Black_secondary
        },
    ) : CollectionDetailsState()

    /**
     * message is nullable, so a consumer must handle an error without text.
     */
    data class Error(val message: String?) : CollectionDetailsState()
}
