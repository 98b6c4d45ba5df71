/*
 * Keeps the state of a claimed-home dropdown in a StateFlow, changed only through onEvent.
 * Initialize replaces any state with DisplayingContent holding the list and the selected home.
 * Selection and show or hide events only modify an existing DisplayingContent and are dropped
 * while the state is Idle, so Initialize must come first.
 */
package com.belvelix.myhome.presentation.vm

import androidx.lifecycle.ViewModel

import com.belvelix.myhome.R
import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel
import com.belvelix.myhome.presentation.model.events.MyHomeDropdownEvent
import com.belvelix.myhome.presentation.model.states.MyHomeDropdownState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class MyHomeDropdownViewModel @Inject constructor() : ViewModel() {

    /**
     * The state starts as Idle. Only this class writes to it, and uiState exposes it read-only.
     */
    private val mutableUiState =
        MutableStateFlow<MyHomeDropdownState>(MyHomeDropdownState.Idle)

    val uiState: StateFlow<MyHomeDropdownState> = mutableUiState.asStateFlow()

    private fun showContent(
        claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
        selectedClaimedHome: ClaimedHomeFactsUiModel
    ) {
        // The new state replaces the old one unconditionally. Fields not passed here take
        // DisplayingContent's defaults, so a repeated Initialize also resets the open state and
        // chevron.
        mutableUiState.update {
            MyHomeDropdownState.DisplayingContent(
                claimedHomeFactsList = claimedHomeFactsList,
                selectedClaimedHome = selectedClaimedHome,
            )
        }
    }

    private fun selectClaimedHome(claimedHomeFacts: ClaimedHomeFactsUiModel) {
        // The new selection is not checked against claimedHomeFactsList, and nothing changes while
        // the state is not DisplayingContent.
        mutableUiState.update {
            when (it) {
                is MyHomeDropdownState.DisplayingContent -> it.copy(selectedClaimedHome = claimedHomeFacts)
                else -> it
            }
        }
    }

    private fun setDropdownVisible(showDropdown: Boolean) {
        // For example, true gives isDropdownOpen true, the up chevron and HideDropdown as the
        // chevron's next event, so the same chevron closes the dropdown on its next tap. False
        // gives the reverse.
        mutableUiState.update {
            when (it) {
                is MyHomeDropdownState.DisplayingContent -> it.copy(
                    isDropdownOpen = showDropdown,
                    dropdownChevronIcon = if (showDropdown) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down,
                    dropdownChevronEvent = if (showDropdown)
                        MyHomeDropdownEvent.HideDropdown else MyHomeDropdownEvent.ShowDropdown
                )
                else -> it
            }
        }
    }

    fun onEvent(event: MyHomeDropdownEvent) {
        when (event) {
            is MyHomeDropdownEvent.Initialize -> showContent(event.claimedHomeFactsList, event.selectedClaimedHome)
            is MyHomeDropdownEvent.SelectClaimedHome -> selectClaimedHome(event.claimedHomeFacts)
            is MyHomeDropdownEvent.ShowDropdown -> setDropdownVisible(true)
            is MyHomeDropdownEvent.HideDropdown -> setDropdownVisible(false)
        }
    }
}
