/*
 * States for the saved listings screen: idle, an error whose message may be null, or content.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.CollectionUiModel

sealed class MySavedListingState {
    data object Idle: MySavedListingState()
    data class Error(val message: String?): MySavedListingState()
    /**
     * Favorite and not-interested homes are held apart from the collections list; the Boolean
     * flags whether the creation bottom sheet is shown.
     */
    data class DisplayingContent(val collections: List<CollectionUiModel>,
                                 val favoriteHomes: CollectionUiModel,
                                 val notInterestedHomes: CollectionUiModel,
                                 val displayCollectionCreationBottomSheet: Boolean): MySavedListingState()}
