/*
 * Loads fees-and-terms data for a listing and exposes it as a single UI state that moves between
 * Loading, Content and Error. A LoadData event passed to onEvent starts a coroutine on the
 * injected IO dispatcher, which fetches through the use case and maps a success into screen data.
 * selectTab and selectUnit only work on a Content state: they copy its data with the new
 * selection, then send a click analytic that carries the current tab title and an in-modal flag.
 */
package com.quararo.rentalzillowfeesandterms.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.di.IoDispatcher
import com.quararo.rentalzillowfeesandterms.presentation.model.RentalsZillowUnitData
import com.quararo.rentalzillowfeesandterms.presentation.model.events.RentalsZillowFeesAndTermsUiEvent
import com.quararo.rentalzillowfeesandterms.presentation.model.states.RentalsZillowFeesAndTermsUiState
import com.belvelix.rentalszillowfeesandterms.domain.usecase.GetRentalsZillowFeesAndTermsUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.RentalsZillowFeesAndTermsDataMapper
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsTabClickAnalyticUseCase
import com.belvelix.rentalszillowfeesandterms.domain.usecase.SendRentalFeesTermsUnitClickAnalyticUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class RentalsZillowFeesAndTermsViewModel @Inject constructor(
    private val getFeesAndTermsUseCase: GetRentalsZillowFeesAndTermsUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val dataMapper: RentalsZillowFeesAndTermsDataMapper,
    private val tabClickAnalyticUseCase: SendRentalFeesTermsTabClickAnalyticUseCase,
    private val unitClickAnalyticUseCase: SendRentalFeesTermsUnitClickAnalyticUseCase
): ViewModel() {
    /**
     * Starts as Loading, so observers have a state before any LoadData event arrives; each later
     * load puts it back to Loading.
     */
    private val mutableUiState =
        MutableStateFlow<RentalsZillowFeesAndTermsUiState>(RentalsZillowFeesAndTermsUiState.Loading)
    val uiState: StateFlow<RentalsZillowFeesAndTermsUiState> = mutableUiState.asStateFlow()

    /**
     * Treats selectedTabIndex as one-based. For example, index 1 reads tabsData[0] and index 3
     * reads tabsData[2]. Index 0, an index past the end, or any state that is not Content gives
     * null.
     */
    private fun getSelectedTabName(): String? =
        (mutableUiState.value as? RentalsZillowFeesAndTermsUiState.Content)?.data?.let { data ->
            data.tabsData.getOrNull(data.selectedTabIndex - 1)?.title
        }

    private fun loadData(
        listingAlias: String,
        propertyId: String,
        selectedTabIndex: Int,
        selectedUnitId: String?
    ) {
        // Loading is set first, so a repeated load replaces any earlier Content or Error until the
        // new result arrives.
        viewModelScope.launch(ioDispatcher) {
            mutableUiState.update { RentalsZillowFeesAndTermsUiState.Loading }
            val result = getFeesAndTermsUseCase.getFeesAndTerms(listingAlias, propertyId)
            mutableUiState.update {
                // On success the mapper builds screen data using the requested tab and unit. On
                // failure the exception message becomes the Error text, and a fixed fallback is
                // used when the message is null.
                result.fold(
                    onSuccess = {
                        val screenData = dataMapper.toScreenData(
                            data = it,
                            selectedTabIndex = selectedTabIndex,
                            selectedUnitId = selectedUnitId
                        )
                        RentalsZillowFeesAndTermsUiState.Content(screenData)
                    },
                    onFailure = {
                        RentalsZillowFeesAndTermsUiState.Error(
                            it.message ?: "Failed to load fees and terms"
                        )
                    }
                )
            }
        }
    }

    /**
     * LoadData is the only event handled here. Tab and unit selection go through their own public
     * methods.
     */
    fun onEvent(event: RentalsZillowFeesAndTermsUiEvent) {
        when(event) {
            is RentalsZillowFeesAndTermsUiEvent.LoadData -> {
                loadData(
                    event.listingAlias,
                    event.propertyId,
                    event.selectedTabIndex,
                    event.selectedUnitId
                )
            }
        }
    }

    fun selectTab(index: Int) {
        // Reads the current value, not the lambda's argument. Any non-Content state, including
        // Loading, is replaced by an Error with the fallback message.
        mutableUiState.update {
            (mutableUiState.value as? RentalsZillowFeesAndTermsUiState.Content)?.data?.let { value ->
                RentalsZillowFeesAndTermsUiState.Content(
                    value.copy(selectedTabIndex = index)
                )
            } ?: RentalsZillowFeesAndTermsUiState.Error("Failed to load fees and terms")
        }
        // Sent after the update, so getSelectedTabName reads the newly chosen index.
        tabClickAnalyticUseCase.invoke(
            tab = getSelectedTabName(),
            isInModal = true
        )
    }

    fun selectUnit(unitData: RentalsZillowUnitData?) {
        mutableUiState.update {
            (mutableUiState.value as? RentalsZillowFeesAndTermsUiState.Content)?.data?.let { value ->
                RentalsZillowFeesAndTermsUiState.Content(
                    value.copy(selectedUnitData = unitData)
                )
            } ?: RentalsZillowFeesAndTermsUiState.Error("Failed to load fees and terms")
        }

        // Clearing the selection with null still updates the state, but it sends no analytic.
        unitData?.let {
            unitClickAnalyticUseCase.invoke(
                tab = getSelectedTabName(),
                isInModal = true
            )
        }
    }

    companion object
}
