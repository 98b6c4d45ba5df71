/*
 * Drives the saved-listings screen state from three repository streams and from user events.
 * onEvent is the single entry point: Initialize refreshes saved listings once and then combines
 * user collections, hidden listings and favourites into one content state. Bottom-sheet events
 * toggle a flag on that state, and CollectionCreated re-reads only the collections. Every path
 * writes to one MutableStateFlow that is exposed read-only, and the sheet events change nothing
 * until a DisplayingContent state has been produced.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdato.collections.domain.usecase.GetFavoriteListingUseCase
import com.obdato.collections.domain.usecase.GetHiddenListingsUseCase
import com.obdato.collections.domain.usecase.GetRMNUserCollectionsUseCase
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.DefaultCollections
import com.obdato.collections.presentation.model.events.MySavedListingEvent
import com.obdato.collections.presentation.model.states.MySavedListingState
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class MySavedListingViewModel(
    private val getRMNUserCollectionsUseCase: GetRMNUserCollectionsUseCase,
    private val uiMapper: CollectionUiMapper,
    private val getHiddenListingsUseCase: GetHiddenListingsUseCase,
    private val getFavoriteListingUseCase: GetFavoriteListingUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase
) : ViewModel() {
    /**
     * Starts as Idle, which is also what initializeState yields while any of the three results is
     * a failure.
     */
    private val mutableState = MutableStateFlow<MySavedListingState>(MySavedListingState.Idle)
    val state: StateFlow<MySavedListingState> = mutableState.asStateFlow()
    /**
     * Holds the collection started by the latest CollectionCreated event so the next such event
     * can cancel it.
     */
    private var collectionCreatedJob: Job? = null

    private fun initializeState() {
        // This upstream emits once, after the refresh call returns, so flatMapLatest switches into
        // the combined streams a single time; a refresh that throws goes straight to catch.
        flow{
            refreshSavedListingsUseCase()
            emit(Unit)
        }.flatMapLatest{
            // combine waits for a first value from each of the three streams and then re-runs on
            // every new value from any of them, so one new hidden listing rebuilds the whole
            // state.
            combine(
                getRMNUserCollectionsUseCase(),
                getHiddenListingsUseCase(),
                getFavoriteListingUseCase()
            ) { collectionsList, hiddenListings, favoriteListing ->
                if(collectionsList.isSuccess && hiddenListings.isSuccess && favoriteListing.isSuccess) {
                    // A successful Result can still hold null when its payload type is nullable;
                    // that case is treated as an empty list.
                    val collectionsListData = collectionsList.getOrNull() ?: emptyList()
                    val hiddenListingsData = hiddenListings.getOrNull() ?: emptyList()
                    val favoriteListingsData = favoriteListing.getOrNull() ?: emptyList()

                    val collections = collectionsListData.map(uiMapper::toUiModel)
                    val favoriteListings = uiMapper.toDefaultCollectionUiModel(
                        favoriteListingsData,
                        DefaultCollections.FavouriteHomes
                    )
                    val hiddenListingsCollection = uiMapper.toDefaultCollectionUiModel(
                        hiddenListingsData,
                        DefaultCollections.NotInterestedHomes
                    )

                    // The sheet flag is reset to false on each rebuild, so an open sheet closes
                    // whenever any of the three streams emits.
                    MySavedListingState.DisplayingContent(
                        collections = collections,
                        favoriteHomes = favoriteListings,
                        notInterestedHomes = hiddenListingsCollection,
                        displayCollectionCreationBottomSheet = false
                    )
                } else {
                    // A failed Result gives Idle rather than Error; only thrown exceptions reach
                    // catch, and catch also ends this collection.
                    MySavedListingState.Idle
                }
            }
        }.catch { error ->
            mutableState.update { MySavedListingState.Error(error.message) }
        }.onEach { state ->
            mutableState.update { state }
        }.launchIn(viewModelScope)
    }

    private fun setBottomSheetVisible(showBottomSheet : Boolean) {
        // Idle and Error are returned unchanged, so a RenderBottomSheet event sent before content
        // arrives is dropped rather than applied later.
        mutableState.update { state ->
            if(state is MySavedListingState.DisplayingContent) {
                state.copy(displayCollectionCreationBottomSheet = showBottomSheet)
            } else {
                state
            }
        }
    }

    private fun handleCollectionCreated(){
        // Each call replaces the collection started by the previous call; it lasts as long as
        // viewModelScope. It writes to the same state as the one started by initializeState, and
        // it replaces only the collections of the state current when each result arrives.
        collectionCreatedJob?.cancel()
        // Unlike initializeState, a failed Result here becomes Error, and with catch placed after
        // onEach, exceptions thrown while writing the state are also turned into Error.
        collectionCreatedJob = getRMNUserCollectionsUseCase().map { rmnUserCollectionsListResult ->
            rmnUserCollectionsListResult.fold(
                onSuccess = { collectionsListData ->
                    state.value.let { currentState ->
                        when (currentState) {
                            is MySavedListingState.DisplayingContent -> currentState.copy(
                                collections = collectionsListData.map(
                                    uiMapper::toUiModel
                                )
                            )
                            else -> currentState
                        }
                    }
                },
                onFailure = { error -> MySavedListingState.Error(error.message) }
            )
        }.onEach { state ->
            mutableState.update { state }
        }.catch { error ->
            mutableState.update { MySavedListingState.Error(error.message) }
        }.launchIn(viewModelScope)
    }
    /**
     * Initialize has to arrive first: until it produces DisplayingContent, sheet events leave the
     * state as it is, and CollectionCreated passes a non-content state through or writes Error.
     */
    fun onEvent(event: MySavedListingEvent) {
        when(event) {
            is MySavedListingEvent.Initialize -> initializeState()
            is MySavedListingEvent.RenderBottomSheet -> setBottomSheetVisible(true)
            is MySavedListingEvent.DismissBottomSheet -> setBottomSheetVisible(false)
            is MySavedListingEvent.CollectionCreated -> handleCollectionCreated()
        }
    }
}
