package com.obdato.functional.search_business.property_card.domain

import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult

import kotlinx.coroutines.flow.Flow

/**
 * Groups the property card use cases behind a single interface.
 */
interface PropertyCardUseCaseWrapper {
    
    /**
     * Creates property card models from search properties.
     * 
     * @param searchProperties List of search properties
     * @param propertyCardStyle Style configuration for the property card
     * @return Success with the property card models
     */
    suspend fun createPropertyCardModel(
        searchProperties: List<SearchProperty>,
        propertyCardStyle: PropertyCardStyle,
        eventResultState: PropertyCardEventResultState = PropertyCardEventResultState(),
        isUserConnectedToRmnAgent: Boolean = false
    ): PropertyCardUseCaseResult

    /**
     * Updates the saved state of the selected property card within the search results.
     */
    fun updateSavedState(
        searchResults: List<SearchProperty>,
        selectedPropertyCard: PropertyCardModel,
        isSaved: Boolean
    ): Flow<SavedListingSnackbarResult>
    
    /**
     * Updates search results with the selected property card.
     * 
     * @param selectedPropertyCard The selected property card model
     * @param searchResults The current search results
     */
    suspend fun updateSearchResults(
        selectedPropertyCard: PropertyCardModel,
        searchResults: List<SearchProperty>
    )
    
    /**
     * Observes events from property card operations.
     * 
     * @return Flow of property card event result states
     */
    fun observeEvents(): Flow<PropertyCardEventResultState>
}
