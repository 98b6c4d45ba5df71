/*
 * Holds the UI state for a listing's lead form and changes it in response to UI events sent to
 * onEvent. An Initialize event sets the listing detail to Loading, fetches it for the given
 * property and then stores Success or NoResult in one StateFlow. A SaveContactedListing event
 * records the contacted property by its index and does not change the state. The form only reads
 * state, which is built from immutable copies, and the only job the class tracks is the current
 * detail fetch.
 */
package com.obdato.feature.properties_collection.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.feature.properties_collection.domain.usecase.GetContactAgentListingDetailUseCase
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionLeadFormUiEvent
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionLeadFormUiEvent.DismissRequested
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionLeadFormUiEvent.Initialize
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionLeadFormUiEvent.SaveContactedListing
import com.obdato.feature.properties_collection.presentation.model.states.LeadFormUiState
import com.obdato.feature.properties_collection.presentation.model.states.ResultContainerState
import com.obdato.functional.property_business.contacted_properties.domain.usecase.CreateContactedPropertyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class PropertiesCollectionLeadFormViewModel @Inject constructor(
    private val getContactAgentListingDetailUseCase: GetContactAgentListingDetailUseCase,
    private val createContactedPropertyUseCase: CreateContactedPropertyUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * This is the single source of UI state. Every write goes through update, so writes from the
     * dispatcher and from the caller's thread each apply their copy atomically instead of
     * overwriting each other.
     */
    private val mutableState = MutableStateFlow(LeadFormUiState())

    val state: StateFlow<LeadFormUiState> = mutableState.asStateFlow()

    /**
     * Only the latest listing-detail collection is kept here, so that a new Initialize can cancel
     * it. Save jobs are never stored.
     */
    private var fetchJob: Job? = null

    private fun fetchListingDetail(event: Initialize) {
        // Each Initialize cancels the earlier collection and starts a new one in viewModelScope,
        // which is cancelled when the ViewModel is cleared. flowOn sits below onEach, so the fetch
        // and the state update both run on dispatcher.
        fetchJob?.cancel()
        // Loading is set on the caller's thread before the new flow starts, so the form never
        // shows the previous property's result while the next one loads.
        setLoading()
        fetchJob = flow {
            val result = getContactAgentListingDetailUseCase.fetchListingDetail(property = event.property)
            emit(result)
        }.onEach { result ->
            mutableState.update {
                // getOrThrow is reached only in the success branch, so it cannot throw here. A
                // failed result becomes NoResult and its error is dropped.
                if (result.isSuccess) {
                    it.copy(
                        listingDetailResult = ResultContainerState.Success(
                            result = result.getOrThrow()
                        )
                    )
                } else {
                    it.copy(
                        listingDetailResult = ResultContainerState.NoResult,
                    )
                }
            }
        }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    private fun setLoading() {
        mutableState.update {
            it.copy(
                listingDetailResult = ResultContainerState.Loading,
            )
        }
    }


    /**
     * The job is not kept, so only clearing the ViewModel can cancel it. Two quick
     * SaveContactedListing events run as two separate calls. The emitted Unit only gives the flow
     * a value to complete with.
     */
    private fun saveContactedListing(event: SaveContactedListing) {
        flow {
            createContactedPropertyUseCase(propertyIndex = event.propertyIndex)
            emit(value = Unit)
        }.flowOn(dispatcher)
            .launchIn(scope = viewModelScope)
    }


    /**
     * This is the single entry point for the form's events. An Initialize that arrives while a
     * fetch is running replaces that fetch rather than waiting for it.
     */
    fun onEvent(event: PropertiesCollectionLeadFormUiEvent) {
        when (event) {
            is Initialize -> fetchListingDetail(event)
            // Dismissing puts the listing detail back into its loading state
            is DismissRequested -> setLoading()
            is SaveContactedListing -> saveContactedListing(event)
        }
    }
}
