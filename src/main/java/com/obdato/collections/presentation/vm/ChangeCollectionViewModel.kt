/*
 * Backs a bottom sheet where the user picks which collections a property belongs to, with all
 * screen state held in one state flow. Initialize combines the user's collections with the
 * favourite listings into a DisplayingContent state for the property. Each checkbox toggle edits
 * that state locally and records the collection in a pending add set or a pending remove set.
 * Submit sends one request per pending collection and moves the state to Completed or Error.
 * Toggles and Submit do nothing until Initialize has produced DisplayingContent.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.domain.usecase.DeletePropertyFromCollectionUseCase
import com.obdato.collections.domain.usecase.GetFavoriteListingUseCase
import com.obdato.collections.domain.usecase.GetRMNUserCollectionsUseCase
import com.obdato.collections.domain.usecase.UpdatePropertyCollectionUseCase
import com.obdato.collections.presentation.mapper.CollectionListingOperationsUiMapper
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.CollectionUiModel
import com.obdato.collections.presentation.model.DefaultCollections
import com.obdato.collections.presentation.model.DeletePropertyFromCollectionUiModel
import com.obdato.collections.presentation.model.UpdatePropertyCollectionUiModel
import com.obdato.collections.presentation.model.events.ChangeCollectionBottomSheetUiEvent
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState
import com.obdato.collections.presentation.model.states.ChangeCollectionBottomsSheetUiState.DisplayingContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class ChangeCollectionViewModel(
    private val getRMNUserCollectionsUseCase: GetRMNUserCollectionsUseCase,
    private val uiMapper: CollectionUiMapper,
    private val updatePropertyCollectionUseCase: UpdatePropertyCollectionUseCase,
    private val listingOperationsMapper: CollectionListingOperationsUiMapper,
    private val deletePropertyFromCollectionUseCase: DeletePropertyFromCollectionUseCase,
    private val getFavoriteListingUseCase: GetFavoriteListingUseCase
): ViewModel()
{
    /**
     * Starts as Idle; applyCollectionCheckChange and submitSelection only act when this holds
     * DisplayingContent.
     */
    private val _uiState = MutableStateFlow<ChangeCollectionBottomsSheetUiState>(ChangeCollectionBottomsSheetUiState.Idle)
    val uiState: StateFlow<ChangeCollectionBottomsSheetUiState> = _uiState.asStateFlow()

    /**
     * Adds or removes the property ID in the collection with the given ID
     */
    private fun updateCollectionsWithProperty(
        collections: List<CollectionUiModel>,
        collectionId: String,
        propertyId: String,
        isChecked: Boolean
    ): List<CollectionUiModel> {
        // Collections whose id differs pass through unchanged, so an unknown collectionId returns
        // a list equal to the input.
        return collections.map { collection ->
            if (collection.id == collectionId) {
                collection.copy(
                    savedPropertyIds = if (isChecked) {
                        collection.savedPropertyIds + propertyId
                    } else {
                        collection.savedPropertyIds - propertyId
                    }
                )
            } else {
                collection
            }
        }
    }

    private fun applyCollectionCheckChange(collectionId: String, newCheckState: Boolean) {
        _uiState.update { currentState ->
            if (currentState is DisplayingContent) {

                // A toggle for a collection id not in the current list leaves the state untouched.
                val targetCollection = currentState.collections.find { it.id == collectionId } ?: return@update currentState

                // This reads savedPropertyIds as already changed by earlier toggles in this
                // session, so it reflects the check state just before this toggle, not the state
                // loaded at Initialize.
                val initiallySelected = targetCollection.savedPropertyIds.contains(
                    currentState.propertyId
                )

                val (newToAdd, newToRemove) = computeSelectionChanges(
                    state = currentState,
                    collectionId = collectionId,
                    isChecked = newCheckState,
                    wasInitiallySelected = initiallySelected
                )

                val updatedCollections = updateCollectionsWithProperty(
                    collections = currentState.collections,
                    collectionId = collectionId,
                    propertyId = currentState.propertyId,
                    isChecked = newCheckState
                )

                // The derived fields are rebuilt from the same updated list so they stay in step:
                // with five collections, the first is index 0 and the remaining ones are indices 1
                // and 2. The favourite homes collection is not touched by toggles.
                currentState.copy(
                    collections = updatedCollections,
                    collectionsToAddProperty = newToAdd,
                    collectionsToRemoveProperty = newToRemove,
                    regularCollections = updatedCollections,
                    firstRegularCollection = updatedCollections.firstOrNull(),
                    remainingRegularCollections = updatedCollections.drop(1).take(2)
                )

            } else {
                currentState
            }
        }
    }

    /**
     * Works from a snapshot of the state taken now; later toggles do not change which requests
     * this call sends.
     */
    private fun submitSelection() {
        val currentState = _uiState.value
        // Submitting before content has loaded, or after Completed or Error, sends nothing.
        if (currentState !is DisplayingContent) return

        // flatMapMerge runs the per-collection requests concurrently, and each add request carries
        // a one-element property list.
        val addFlow: Flow<Result<Unit>> =
            currentState.collectionsToAddProperty.asFlow()
                .flatMapMerge { collectionId ->
                    listingOperationsMapper
                        .mapUpdatePropertyCollection(
                            updatePropertyCollectionUiModel = UpdatePropertyCollectionUiModel(
                                collectionId = collectionId,
                                propertyId = listOf(currentState.propertyId)
                            )
                        )
                        .flatMapMerge { model ->
                            updatePropertyCollectionUseCase.updatePropertyCollection(model)
                        }
                }

        // Mirrors the add flow, with one delete request per collection marked for removal.
        val removeFlow: Flow<Result<Unit>> =
            currentState.collectionsToRemoveProperty.asFlow()
                .flatMapMerge { collectionId ->
                    val ui = DeletePropertyFromCollectionUiModel(
                        propertyId = currentState.propertyId,
                        collectionId = collectionId
                    )
                    listingOperationsMapper
                        .mapDeletePropertyFromCollection(ui)
                        .flatMapMerge { domainModel ->
                            deletePropertyFromCollectionUseCase.deletePropertyFromCollection(domainModel)
                        }
                }

        // A failure sets Error and later successes leave it in place, so the state ends as
        // Completed only if no request failed. With both sets empty nothing is emitted and the
        // state stays DisplayingContent.
        merge(addFlow, removeFlow)
            .onEach {  result ->
                result.onSuccess {
                    // The counts come from the snapshot's set sizes rather than from counting
                    // results, so every success writes the same Completed value.
                    _uiState.update { state ->
                        if (state is ChangeCollectionBottomsSheetUiState.Error) state
                        else ChangeCollectionBottomsSheetUiState.Completed(
                            successfulAdds = currentState.collectionsToAddProperty.size,
                            successfulRemoves = currentState.collectionsToRemoveProperty.size,
                            hasAddOperations = currentState.collectionsToAddProperty.isNotEmpty(),
                            hasRemoveOperations = currentState.collectionsToRemoveProperty.isNotEmpty()
                        )
                    }
                }
                // A failure replaces whatever state is current, including a Completed already
                // written by an earlier success.
                result.onFailure {  error ->
                    _uiState.value = ChangeCollectionBottomsSheetUiState.Error(error)
                }
            }
            .launchIn(viewModelScope)
    }

    private fun initializeWithPropertyId(propertyId: String) {
        // combine emits only after both sources have emitted once, then again whenever either
        // emits. Each emission builds a fresh DisplayingContent without passing the pending sets,
        // so toggles made before a re-emission are replaced by the constructor's defaults.
        combine(
            getRMNUserCollectionsUseCase(),
            getFavoriteListingUseCase()
        ) { collectionsResult, favouriteHomesResult ->
            when {
                // A failure in either source yields Error, even if the other succeeded.
                collectionsResult.isSuccess && favouriteHomesResult.isSuccess  -> {

                    // A success carrying null is treated as an empty list.
                    val rmnCollections = collectionsResult.getOrNull() ?: emptyList()
                    val favouriteHomes = favouriteHomesResult.getOrNull() ?: emptyList()
                    val uiCollections = rmnCollections.map { uiMapper.toUiModel(it) }

                    // Favourite homes are kept as a separate default collection and never enter
                    // the collections list that toggles edit.
                    val favouriteHomesCollection = uiMapper.toDefaultCollectionUiModel(
                        entries = favouriteHomes,
                        type = DefaultCollections.FavouriteHomes
                    )

                    ChangeCollectionBottomsSheetUiState.DisplayingContent(
                        collections = uiCollections,
                        propertyId = propertyId,
                        favouriteHomesCollection = favouriteHomesCollection,
                        regularCollections = uiCollections,
                        firstRegularCollection = uiCollections.firstOrNull(),
                        remainingRegularCollections = uiCollections.drop(1).take(2)
                    )
                }
                else -> {
                    // When both results fail, the collections error is the one reported.
                    val error = collectionsResult.exceptionOrNull()
                        ?: favouriteHomesResult.exceptionOrNull()
                        ?: Exception("Unknown error")
                    ChangeCollectionBottomsSheetUiState.Error(error)
                }
            }
        }.onStart {
            // Loading is shown as soon as collection begins, before either use case has emitted.
            _uiState.update { ChangeCollectionBottomsSheetUiState.Loading }
        }.catch { throwable ->
            _uiState.update { ChangeCollectionBottomsSheetUiState.Error(throwable) }
        }.onEach {
            // The catch above sits upstream of this step, so it turns exceptions from the use case
            // flows, onStart or the combine transform into Error, after which the flow completes.
            state -> _uiState.update { state }
        }.launchIn(viewModelScope)
    }

    /**
     * Decides how a checkbox toggle changes the sets of collections
     * to add the property to and to remove it from.
     */
    private fun computeSelectionChanges(
        state: DisplayingContent,
        collectionId: String,
        isChecked: Boolean,
        wasInitiallySelected: Boolean
    ): Pair<Set<String>, Set<String>> {
        // Example for a collection that did not hold the property: check adds it to the add set
        // and to savedPropertyIds; unchecking then sees wasInitiallySelected true and
        // marked-for-add true, and the second branch cancels the add. For a collection that held
        // it: uncheck marks it for removal; re-checking sees wasInitiallySelected false and
        // marked-for-remove true, and the fourth branch cancels the removal.
        val currentlyMarkedForAdd = state.collectionsToAddProperty.contains(collectionId)
        val currentlyMarkedForRemove = state.collectionsToRemoveProperty.contains(collectionId)
        // Branch order matters: the cancel-add branch must come before mark-remove, because a
        // collection just checked already shows as selected. The first branch's marked-for-remove
        // guard keeps a re-check from adding the collection to both sets.
        return when {
            // Initially unselected -> checking it: mark for add
            isChecked && !wasInitiallySelected && !currentlyMarkedForRemove ->
                (state.collectionsToAddProperty + collectionId) to state.collectionsToRemoveProperty
            // Currently marked add -> uncheck (cancel add)
            !isChecked && currentlyMarkedForAdd ->
                (state.collectionsToAddProperty - collectionId) to state.collectionsToRemoveProperty
            // Initially selected -> uncheck (mark remove)
            !isChecked && wasInitiallySelected ->
                state.collectionsToAddProperty to (state.collectionsToRemoveProperty + collectionId)
            // Currently marked remove -> re-check (cancel removal)
            isChecked && currentlyMarkedForRemove ->
                state.collectionsToAddProperty to (state.collectionsToRemoveProperty - collectionId)
            else -> state.collectionsToAddProperty to state.collectionsToRemoveProperty
        }
    }

    /**
     * The single public entry for UI events; each event maps to one private handler.
     */
    fun onEvent(event: ChangeCollectionBottomSheetUiEvent) {
        when (event) {
            is ChangeCollectionBottomSheetUiEvent.Initialize -> {
                initializeWithPropertyId(event.propertyId)
            }
            is ChangeCollectionBottomSheetUiEvent.Submit -> {
                submitSelection()
            }
            is ChangeCollectionBottomSheetUiEvent.OnCollectionCheckChanged -> {
                applyCollectionCheckChange(event.collectionId, event.isChecked)
            }
        }
    }

}
