/*
 * Sealed set of actions driving a dropdown of claimed homes, so a when over them can be
 * exhaustive.
 */
package com.belvelix.myhome.presentation.model.events

import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel

sealed class MyHomeDropdownEvent {

    data object ShowDropdown : MyHomeDropdownEvent()
    data object HideDropdown : MyHomeDropdownEvent()
    /**
     * Delivers the list and its initial selection together.
     */
    data class Initialize(
        val claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
        val selectedClaimedHome: ClaimedHomeFactsUiModel,
    ) : MyHomeDropdownEvent()
    data class SelectClaimedHome(val claimedHomeFacts: ClaimedHomeFactsUiModel) : MyHomeDropdownEvent()


}
