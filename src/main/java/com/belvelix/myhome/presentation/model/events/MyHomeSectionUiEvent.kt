/*
 * Lists the user actions and lifecycle signals of the My Home section as a closed set of events.
 * The object events carry no data. Each event about a particular home carries that home's claimed
 * home facts UI model, and a handler that uses an exhaustive when must cover every case.
 */
package com.belvelix.myhome.presentation.model.events

import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel

sealed class MyHomeSectionUiEvent {

    data object Initialize : MyHomeSectionUiEvent()
    data object OnNavigateToAddressSearch : MyHomeSectionUiEvent()
    data object OnShowRealEstimateInfo : MyHomeSectionUiEvent()
    data object OnDismissRealEstimateInfo : MyHomeSectionUiEvent()
    data class OnEditHome(val claimedHome: ClaimedHomeFactsUiModel) : MyHomeSectionUiEvent()
    data class OnClaimAnotherHome(val claimedHome: ClaimedHomeFactsUiModel) : MyHomeSectionUiEvent()
    data class OnViewClaimedHomeDetails(val claimedHome: ClaimedHomeFactsUiModel) : MyHomeSectionUiEvent()
    data class OnSelectClaimedHome(val claimedHome: ClaimedHomeFactsUiModel) : MyHomeSectionUiEvent()
    data class OnUnclaimHome(val claimedHome: ClaimedHomeFactsUiModel) : MyHomeSectionUiEvent()
}
