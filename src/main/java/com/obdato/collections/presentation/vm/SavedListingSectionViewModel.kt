/*
 * Builds the saved-listings section state from three use-case flows and exposes it as a read-only
 * StateFlow. An Initialize event combines user collections, hidden listings and favourite listings
 * into one DisplayingContent state, or into Error when any of the three results fails. A
 * ReLoadListings event reads only the collections flow and replaces the collections inside the
 * current DisplayingContent, keeping the favourite and hidden models. Both paths write the same
 * mutableUiState, so the latest emission from either collection wins.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obdato.collections.domain.usecase.GetFavoriteListingUseCase
import com.obdato.collections.domain.usecase.GetHiddenListingsUseCase
import com.obdato.collections.domain.usecase.GetRMNUserCollectionsUseCase
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.DefaultCollections
import com.obdato.collections.presentation.model.events.SavedListingSectionUiEvent
import com.obdato.collections.presentation.model.states.SavedListingSectionUiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SavedListingSectionViewModel(
    private val getRMNUserCollectionsUseCase: GetRMNUserCollectionsUseCase,
    private val uiMapper: CollectionUiMapper,
    private val getHiddenListingsUseCase: GetHiddenListingsUseCase,
    private val getFavoriteListingUseCase: GetFavoriteListingUseCase
) : ViewModel() {
    /**
     * Starts as Idle, so a reload that arrives before Initialize has produced content leaves the
     * state unchanged.
     */
    private val mutableUiState = MutableStateFlow<SavedListingSectionUiState>(SavedListingSectionUiState.Idle)
    val uiState: StateFlow<SavedListingSectionUiState> = mutableUiState.asStateFlow()

    private fun initializeState() {
        // combine waits until each of the three flows has emitted once, then rebuilds the whole
        // state whenever any of them emits again; with five stored collections only the first
        // three become UI models.
        combine(
            getRMNUserCollectionsUseCase(),
            getHiddenListingsUseCase(),
            getFavoriteListingUseCase()
        ) { collectionsResult, hiddenResult, favoriteResult ->
            if (collectionsResult.isSuccess && hiddenResult.isSuccess && favoriteResult.isSuccess) {
                // Collections section, we show max 3 collections
                val collectionUiModels = collectionsResult.getOrNull()
                    ?.take(3)
                    ?.map { uiMapper.toUiModel(it) }
                    ?: emptyList()

                // A successful result holding null becomes an empty list, so the default model is
                // still built.
                val favouriteListings = favoriteResult.getOrNull() ?: emptyList()

                val notInterestedHomes = hiddenResult.getOrNull() ?: emptyList()

                // Unlike the collections, the hidden and favourite lists are not trimmed to three
                // before mapping.
                val defaultNotInterestedModel: CollectionUiModel =
                    uiMapper.toDefaultCollectionUiModel(
                        notInterestedHomes,
                        DefaultCollections.NotInterestedHomes
                    )
                val defaultFavoriteModel: CollectionUiModel =
                    uiMapper.toDefaultCollectionUiModel(
                        favouriteListings,
                        DefaultCollections.FavouriteHomes
                    )

                SavedListingSectionUiState.DisplayingContent(
                    collections = collectionUiModels,
                    favoriteHomes = defaultFavoriteModel,
                    notInterestedHomes = defaultNotInterestedModel
                )

            } else {
                // A single failed result out of the three replaces the whole section with this
                // fixed message.
                SavedListingSectionUiState.Error("Error loading collections")
            }
        }
            .onEach {
                // Exceptions thrown upstream or in this assignment reach the catch below, which
                // stores their message and ends this collection.
                mutableUiState.value = it
            }
            .catch { mutableUiState.value = SavedListingSectionUiState.Error(it.message) }
            .launchIn(viewModelScope)
    }

    /**
     * Only apply the reloaded collections when uiState is in DisplayingContent state
     */
    private fun reloadCollections() {
        // Each call launches a new collection in viewModelScope that runs until its flow completes
        // or the ViewModel is cleared.
        getRMNUserCollectionsUseCase()
            .map { result ->
                result.fold(
                    onSuccess = { entities ->
                        val current = mutableUiState.value
                        if (current is SavedListingSectionUiState.DisplayingContent) {
                            val collectionUiModels = entities
                                .take(3)
                                .map { uiMapper.toUiModel(it) }
                            // copy keeps favoriteHomes and notInterestedHomes from the state built
                            // by initializeState.
                            current.copy(collections = collectionUiModels)
                        } else {
                            // Ignore reload results while not in DisplayingContent
                            current
                        }
                    },
                    onFailure = { throwable ->
                        SavedListingSectionUiState.Error(throwable.message)
                    }
                )
            }
            .onEach { state -> mutableUiState.value = state }
            .catch { throwable ->
                mutableUiState.value = SavedListingSectionUiState.Error(throwable.message)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Single entry point for the UI, mapping each event type to one loading path.
     */
    fun onEvent(event: SavedListingSectionUiEvent) {
        when (event) {
            is SavedListingSectionUiEvent.Initialize -> initializeState()
            is SavedListingSectionUiEvent.ReLoadListings -> reloadCollections()
        }
    }
}
