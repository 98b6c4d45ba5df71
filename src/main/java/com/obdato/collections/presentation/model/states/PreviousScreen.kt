/*
 * Names which of four screens came before, as data-free singletons that compare by identity.
 */
package com.obdato.collections.presentation.model.states

sealed class PreviousScreen {
    data object MySavedListing : PreviousScreen()
    data object MySavedSearch : PreviousScreen()
    data object Landing : PreviousScreen()
    data object AgentRecommendedCollections : PreviousScreen()
}
