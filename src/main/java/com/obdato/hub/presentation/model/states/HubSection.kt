/*
 * Sections shown on the hub, each wrapping its own state; by default Tours starts Idle and MyHome
 * starts with empty content.
 */
package com.obdato.hub.presentation.model.states

import com.belvelix.myhome.presentation.model.states.MyHomeSectionUiState

sealed class HubSection {
    data class Tours(
        val toursState: HubToursSectionState = HubToursSectionState.Idle
    ) : HubSection()

    data class MyHome(
        val sectionState: MyHomeSectionUiState = MyHomeSectionUiState.DisplayingContent.Empty()
    ) : HubSection()
}
