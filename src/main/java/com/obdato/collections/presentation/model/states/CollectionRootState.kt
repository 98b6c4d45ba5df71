/*
 * Lists the top-level screens of the collections area as a sealed hierarchy, so a when over it can
 * cover every case.
 */
package com.obdato.collections.presentation.model.states

import com.obdato.collections.presentation.model.CollectionUiModel

sealed class CollectionRootState {
    data object DisplayingLandingScreen : CollectionRootState()
    data object DisplayingMySavedListing : CollectionRootState()
    data object DisplayingMySavedSearch : CollectionRootState()
    /**
     * Only this case carries data: the collection, a PreviousScreen value and two flags about the
     * collection's kind.
     */
    data class DisplayingCollectionDetails(
        val collectionData: CollectionUiModel,
        val previousScreen: PreviousScreen,
        val isDefaultCollection: Boolean,
        val isNotInterestedCollection: Boolean
    ) :
        CollectionRootState()

    data object DisplayingAgentRecommended : CollectionRootState()
}
