/*
 * Lists the navigation requests of the collections root screen. Only the details target carries
 * data: the chosen collection, the screen it came from and two flags.
 */
package com.obdato.collections.presentation.model.events

import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.states.PreviousScreen

sealed class CollectionRootEvent {
    data object NavigateToLandingScreen : CollectionRootEvent()
    data object NavigateToAgentRecommended : CollectionRootEvent()
    data object NavigateToMySavedListing : CollectionRootEvent()
    data object NavigateToMySavedSearch : CollectionRootEvent()
    /**
     * Both flags default to false, so callers must set them for the default or not-interested
     * collection.
     */
    data class NavigateToCollectionDetails(val collection: CollectionUiModel, val source: PreviousScreen, val isDefaultCollection: Boolean = false, val isNotInterestedCollection: Boolean = false) : CollectionRootEvent()
    data object NavigateBack : CollectionRootEvent()
}
