/*
 * Holds the lead form's listing-detail state and records contacted listings. A search result is
 * turned into a property index, its legacy detail is fetched in a view-model coroutine, and the
 * outcome replaces listingDetailResult in one state flow that the UI observes. Loading is shown
 * only if setLoadingState is called first, since loading the details never sets it. Saving a
 * contacted listing runs in its own coroutine on the injected IO dispatcher and never touches the
 * state.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.domain.usecase.TrackBlueLinksExposureEventUseCase
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.feature.search.domain.mapper.SearchPropertyStatusMapper
import com.obdato.feature.search.presentation.model.states.LegacyLeadFormUiState
import com.obdato.feature.search.presentation.model.states.ResultContainerState
import com.obdato.functional.property_business.contacted_properties.domain.usecase.CreateContactedPropertyUseCase
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.usecase.GetLegacyListingDetailUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class LeadFormViewModel @Inject constructor(
    private val getLegacyListingDetailUseCase: GetLegacyListingDetailUseCase,
    private val createContactedPropertyUseCase: CreateContactedPropertyUseCase,
    private val propertyStatusMapper: SearchPropertyStatusMapper,
    private val trackBlueLinksExposureEventUseCase: TrackBlueLinksExposureEventUseCase,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts from a default LegacyLeadFormUiState; each change goes through update with copy, so
     * only listingDetailResult is replaced and other fields are kept.
     */
    private val mutableUiState = MutableStateFlow(LegacyLeadFormUiState())
    val uiState: StateFlow<LegacyLeadFormUiState> = mutableUiState.asStateFlow()

    fun setLoadingState() {
        mutableUiState.update { it.copy(listingDetailResult = ResultContainerState.Loading) }
    }

    fun loadListingDetails(property: SearchProperty) {
        fetchDetailsByPropertyIndex(
            propertyIndex = property.toPropertyIndex()
        )
    }

    /**
     * A null index skips the save with no error and no state change.
     */
    fun saveContactedListing(propertyIndex: PropertyIndex?) {
        launchInViewModelScope(dispatcher) {
            if (propertyIndex != null) {
                createContactedPropertyUseCase.invoke(propertyIndex)
            }
        }
    }

    private fun fetchDetailsByPropertyIndex(
        propertyIndex: PropertyIndex
    ) {
        launchInViewModelScope {
            getLegacyListingDetailUseCase.getLegacyListingDetail(propertyIndex).also { result ->

                if (result.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked just before; the
                    // exposure event is tracked before Success is published.
                    result.getOrThrow().also { listingDetails ->
                        trackBlueLinksExposureEventUseCase.trackBlueLinksExposure(listingDetails)
                        mutableUiState.update {
                            it.copy(
                                listingDetailResult = ResultContainerState.Success(
                                    listingDetails
                                )
                            )
                        }
                    }
                }

                // Any failure becomes NoResult and the error itself is dropped, so the state does
                // not tell a failed request from an empty one.
                if (result.isFailure) {
                    mutableUiState.update {
                        it.copy(listingDetailResult = ResultContainerState.NoResult)
                    }
                }
            }
        }
    }


    /**
     * When mlsSource is null, both planId and specId are passed as null; the status goes through
     * the mapper rather than being copied.
     */
    private fun SearchProperty.toPropertyIndex() = PropertyIndex(
        propertyStatusMapper.toPropertyStatus(this.propertyStatus),
        this.propertyId,
        this.listingId,
        this.mlsSource?.planId,
        this.mlsSource?.specId
    )

}
