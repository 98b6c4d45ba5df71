/*
 * Holds the state of the collections screen, which stays Idle until an Initialize event refreshes
 * the saved listings. After the refresh it moves to content with the create-collection sheet
 * closed. Later events open or close that sheet, or record a newly created collection, by copying
 * the content state. These events have no effect while the state is anything other than
 * DisplayingContent. Writes use compareAndSet loops that recompute the new value from a fresh
 * read, so a concurrent change is not overwritten with stale fields.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.presentation.model.events.CollectionScreenUiEvent
import com.obdato.collections.presentation.model.states.CollectionScreenUiState
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class CollectionScreenViewModel(
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {
    private val mutableUiState: MutableStateFlow<CollectionScreenUiState> = MutableStateFlow<CollectionScreenUiState>(
        CollectionScreenUiState.Idle
    )

    
    public val uiState: StateFlow<CollectionScreenUiState> = this.mutableUiState.asStateFlow()

    /**
     * Runs the refresh once per call, then emits a single Unit that moves the state to content.
     * flowOn puts both the refresh and the state write on ioDispatcher. catch drops any failure,
     * so a failed refresh leaves the state unchanged, normally Idle. Each Initialize event
     * launches a new collection in viewModelScope, which is cancelled when the view model is
     * cleared.
     */
    private fun initialize() {
        flow<Unit> {
            refreshSavedListingsUseCase()
            emit(Unit)
        }
            .onEach { 
                do {
                    val oldValue: CollectionScreenUiState = this.mutableUiState.value
                } while (!this.mutableUiState.compareAndSet(oldValue, CollectionScreenUiState.DisplayingContent(isCreateCollectionBottomSheetOpen = false)))
            }
            .flowOn(this.ioDispatcher)
            .catch { }
            .launchIn(viewModelScope)
    }
    
    private fun closeCreateCollectionBottomSheet() {
        do {
            val oldValue: CollectionScreenUiState = this.mutableUiState.value
            // Keeps any createdCollection value and changes only the sheet flag. Other states pass
            // through unchanged.
            val newValue: CollectionScreenUiState = if (oldValue is CollectionScreenUiState.DisplayingContent) oldValue.copy(isCreateCollectionBottomSheetOpen = false) else oldValue
        } while (!this.mutableUiState.compareAndSet(oldValue, newValue))
    }

    private fun onCollectionCreated(event: CollectionScreenUiEvent.CollectionCreated) {
        do {
            val oldValue: CollectionScreenUiState = this.mutableUiState.value
            // Stores the new collection and keeps the sheet flag. Before content is shown, this
            // event has no effect.
            val newValue: CollectionScreenUiState = if (oldValue is CollectionScreenUiState.DisplayingContent) oldValue.copy(createdCollection = event.collection) else oldValue
        } while (!this.mutableUiState.compareAndSet(oldValue, newValue));
    }

    private fun openCreateCollectionBottomSheet() {
        do {
            val oldValue: CollectionScreenUiState = this.mutableUiState.value
            val newValue: CollectionScreenUiState = if (oldValue is CollectionScreenUiState.DisplayingContent) oldValue.copy(isCreateCollectionBottomSheetOpen = true) else oldValue
        } while (!this.mutableUiState.compareAndSet(oldValue, newValue))
    }
    
    /**
     * Events of any other type are ignored.
     */
    public fun onEvent(event: CollectionScreenUiEvent) {
        if (event is CollectionScreenUiEvent.Initialize) {
            initialize()
        } else {
            if (event is CollectionScreenUiEvent.OpenCreateCollectionBottomSheet) {
                openCreateCollectionBottomSheet()
            } else {
                if (event is CollectionScreenUiEvent.CloseCreateCollectionBottomSheet) {
                    closeCreateCollectionBottomSheet()
                } else {
                    if (event is CollectionScreenUiEvent.CollectionCreated) {
                        onCollectionCreated(event)
                    }
                }
            }
        }
    }
}
