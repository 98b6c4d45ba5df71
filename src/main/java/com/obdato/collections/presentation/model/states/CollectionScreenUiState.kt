/*
 * Describes the collection screen's UI states; DisplayingContent defaults to no created collection
 * and a closed create sheet, and SavedListingViewAll is abstract so it can be subclassed.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.domain.model.PropertyCollection

sealed class CollectionScreenUiState {
    data object Idle : CollectionScreenUiState()

    data class DisplayingContent(
        val createdCollection: PropertyCollection? = null,
        val isCreateCollectionBottomSheetOpen: Boolean = false,
    ) : CollectionScreenUiState()

    abstract class SavedListingViewAll : CollectionScreenUiState()
}
