/*
 * Lists the actions a collection-details screen can emit: setup, navigation, filtering and bottom
 * sheet toggles. Show and hide events come in pairs, so each sheet's visibility follows the last
 * event of its pair.
 */
package com.obdato.collections.presentation.model.events

import com.obdato.collections.domain.model.CollectionFilterType
import com.obdato.collections.presentation.model.CollectionUiModel

/**
 * Being sealed, every subtype lives here, so a when over these events can be exhaustive.
 */
sealed class CollectionDetailsEvent {
    /**
     * forceRefresh defaults to false, so callers opt in explicitly. The two collection flags are
     * independent booleans.
     */
    data class Initialize(val collectionData: CollectionUiModel, val isDefaultCollection: Boolean, val isNotInterestedCollection: Boolean, val forceRefresh: Boolean = false) : CollectionDetailsEvent()
    data class NavigateToLdp(val propertyId: String) : CollectionDetailsEvent()
    /**
     * Carries the whole set of checked filters rather than one change, so an empty list means
     * nothing is checked.
     */
    data class ApplyFilters(val checkedFilters: List<CollectionFilterType>) : CollectionDetailsEvent()
    data object ShowDefaultCollectionInfoBottomSheet : CollectionDetailsEvent()
    data object DismissDefaultCollectionInfoBottomSheet : CollectionDetailsEvent()
    /**
     * Carries no payload, so the receiver must keep the current view mode to flip it.
     */
    data object ToggleMapView : CollectionDetailsEvent()
    data object SearchHomes : CollectionDetailsEvent()
    data object ShowSortFilterBottomSheet : CollectionDetailsEvent()
    data object HideSortFilterBottomSheet : CollectionDetailsEvent()
    data object ShowCollectionSettingBottomSheet : CollectionDetailsEvent()
    data object HideCollectionSettingBottomSheet : CollectionDetailsEvent()
    data object Reset : CollectionDetailsEvent()
    data class RenameCollection(val collection: CollectionUiModel) : CollectionDetailsEvent()
}
