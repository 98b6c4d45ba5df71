/*
 * Sealed UI state for the home-selection dropdown, which is Idle until there is data and
 * DisplayingContent once it has the homes and the current pick.
 */
package com.belvelix.myhome.presentation.model.states

import androidx.annotation.DrawableRes
import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.myhome.presentation.model.events.MyHomeDropdownEvent

sealed class MyHomeDropdownState {

    data object Idle : MyHomeDropdownState()

    /**
     * Defaults describe a closed dropdown; the open flag, chevron icon and chevron event are
     * independent fields, so keeping them consistent means copying all three together.
     */
    data class DisplayingContent(
        val claimedHomeFactsList: List<ClaimedHomeFactsUiModel> = listOf(),
        val selectedClaimedHome: ClaimedHomeFactsUiModel,
        val isDropdownOpen: Boolean = false,
        @DrawableRes val dropdownChevronIcon: Int = R.drawable.ic_chevron_down,
        val dropdownChevronEvent: MyHomeDropdownEvent = MyHomeDropdownEvent.ShowDropdown,
    ) : MyHomeDropdownState()

}
