/*
 * Loads the rent and fee tabs and the units available for a listing, then drives a tab, dropdown
 * and detail view through one immutable state. getFeeDetails fills two in-memory caches: a tab
 * list and a map from bed count to units. It then either selects the first tab or shows the
 * contact-property fallback. Selecting a tab lists that bed count's units in the dropdown and
 * shows the first unit's details. Selecting a unit looks it up by listing name within the current
 * tab. Both selections send an analytic that carries the tab name.
 */
package com.quararo.rentalzillowfeesandterms.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quararo.rentalzillowfeesandterms.presentation.model.states.RentalsZillowFeesAndTermsContentUiState
import com.belvelix.rentalszillowfeesandterms.domain.models.RentalsZillowUnitTab
import com.belvelix.rentalszillowfeesandterms.domain.models.UnitDetails
import com.belvelix.rentalszillowfeesandterms.domain.models.hasNoRentOrFees
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsTabsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUnitsAvailableUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RentalsZillowFeesViewModel @Inject constructor(
    private val getTabsUseCase: GetRentalsZillowFeesAndTermsTabsUseCase,
    private val getUnitsAvailableUseCase: GetRentalsZillowFeesAndTermsUnitsAvailableUseCase,
    private val tabClickAnalyticUseCase: SendRentalFeesTermsTabClickAnalyticUseCase,
    private val unitClickAnalyticUseCase: SendRentalFeesTermsUnitClickAnalyticUseCase,
) : ViewModel() {
    private val mutableUiState =
        MutableStateFlow(
            RentalsZillowFeesAndTermsContentUiState(),
        )
    val uiState: StateFlow<RentalsZillowFeesAndTermsContentUiState> = mutableUiState.asStateFlow()

    /**
     * Keyed by the numberOfBeds of a tab. It is filled only by getFeeDetails and read through
     * getUnitsForBeds.
     */
    private val unitsByBedCount: MutableMap<Int, List<UnitDetails>> = mutableMapOf()
    /**
     * Positions here match the tab names in the UI state, so a UI tab index can be used directly
     * to find the bed count.
     */
    private val tabs: MutableList<RentalsZillowUnitTab> = mutableListOf()

    private fun showUnitsForBeds(
        numberOfBeds: Int,
        tabIndex: Int,
    ) {
        mutableUiState.update { state ->
            val unitsForBeds = getUnitsForBeds(numberOfBeds)
            // When no unit matches the bed count, the dropdown is empty and the preselection is an
            // empty string.
            val preSelectedItem = unitsForBeds.firstOrNull()?.listingName ?: ""
            state.copy(
                dropdownItems = unitsForBeds.map { it.listingName },
                preSelectedItem = preSelectedItem,
                selectedTabIndex = tabIndex,
            )
        }
    }

    private fun showUnitDetails(unitDetails: UnitDetails) {
        // A unit with no rent or fees shows the contact-property fallback instead of its details.
        // unitType and selectedUnitId keep their previous values.
        if (unitDetails.hasNoRentOrFees()) {
            setNoUnitsFlag()
            return
        }

        mutableUiState.update { state ->
            state.copy(
                monthlyRentAndFees = unitDetails.monthlyRentAndFees,
                oneTimeFees = unitDetails.oneTimeFees,
                unitType = unitDetails.unitType,
                selectedUnitId = unitDetails.unitId,
                shouldShowContactProperty = false,
            )
        }
    }

    fun getFeeDetails(
        listingAlias: String?,
        propertyId: String?,
    ) {
        // If either id is missing, nothing loads and the state stays as it was.
        if (listingAlias == null || propertyId == null) {
            return
        }
        // viewModelScope runs on the main dispatcher, so the caches are changed on the same thread
        // that handles selection calls.
        viewModelScope.launch {
            val loadedTabs = getTabsUseCase.getTabs(listingAlias, propertyId)
            // Both caches are cleared before they are filled, so a repeated call replaces the
            // earlier data instead of adding to it.
            tabs.clear()
            tabs.addAll(loadedTabs)
            val unitsAvailable = getUnitsAvailableUseCase.getUnitsAvailable(listingAlias, propertyId)
            unitsByBedCount.clear()
            unitsByBedCount.putAll(unitsAvailable)
            // Both tabs and units are needed; if either list is empty, the fallback is shown and
            // no tab is selected.
            if (tabs.isNotEmpty() && unitsByBedCount.isNotEmpty()) {
                updateTabList()
            } else {
                setNoUnitsFlag()
            }
        }
    }

    fun selectTab(tabIndex: Int) {
        // An index outside the cached tabs is ignored, with no state change and no analytic.
        val tabDetails = tabs.getOrNull(tabIndex) ?: return
        showUnitsForBeds(tabDetails.numberOfBeds, tabIndex)
        // Sent after showUnitsForBeds has stored the new index, so the analytic carries the newly
        // selected tab's name.
        tabClickAnalyticUseCase.invoke(tab = getSelectedUnitName(), isInModal = false)

        // Assume tab 1 has numberOfBeds = 2 and units for 2 beds are [A, B]. The dropdown shows A
        // and B, A is preselected, and A's details are shown.
        getUnitsForBeds(tabDetails.numberOfBeds).firstOrNull()?.let {
            showUnitDetails(it)
        }
    }

    fun selectUnit(selectedUnitName: String?) {
        if (selectedUnitName == null) {
            return
        }

        // The unit is looked up only among units for the current tab's bed count, so a name from
        // another tab is not found.
        val tabDetails = tabs.getOrNull(mutableUiState.value.selectedTabIndex) ?: return
        val selectedUnit =
            getUnitsForBeds(tabDetails.numberOfBeds).find { it.listingName == selectedUnitName }
        selectedUnit?.let {
            showUnitDetails(it)
        }
        // Sent whenever the current tab exists, even if no unit matched the name.
        unitClickAnalyticUseCase.invoke(tab = getSelectedUnitName(), isInModal = false)
    }

    private fun setNoUnitsFlag() {
        mutableUiState.update { state ->
            state.copy(
                monthlyRentAndFees = null,
                oneTimeFees = null,
                shouldShowContactProperty = true,
            )
        }
    }

    /**
     * Returns the tab name at the selected index from the UI state, not a unit name.
     */
    private fun getSelectedUnitName(): String? = mutableUiState.value.tabs.getOrNull(mutableUiState.value.selectedTabIndex)

    /**
     * A bed count with no entry gives an empty list rather than null.
     */
    private fun getUnitsForBeds(key: Int): List<UnitDetails> = unitsByBedCount.getOrDefault(key, emptyList())

    /**
     * Tab names are published before selectTab(0), so the tab's analytic can read the name at
     * index 0.
     */
    private fun updateTabList() {
        val tabNames = tabs.map { it.name }
        mutableUiState.update { state ->
            state.copy(
                tabs = tabNames,
            )
        }
        selectTab(0)
    }
}
