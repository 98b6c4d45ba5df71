/*
 * Loads the collections shared by an agent and exposes them as one UI state: Idle until
 * initialized, then Loading, then DisplayingContent or Error. The use case emits Result values;
 * each success is passed through the mapper's own flow of UI models, and each failure becomes an
 * Error state. Errors thrown anywhere upstream are also caught and shown as Error.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.domain.usecase.GetRMNSharedByAgentCollectionsUseCase
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.events.SharedCollectionsViewAllUiEvent
import com.obdato.collections.presentation.model.states.SharedCollectionsViewAllUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SharedCollectionsViewAllViewModel(
    private val getRMNSharedByAgentCollectionsUseCase: GetRMNSharedByAgentCollectionsUseCase,
    private val mapper: CollectionUiMapper
) : ViewModel() {

    /**
     * Written only from initializeState's collector; the UI reads it through uiState.
     */
    private val mutableUiState = MutableStateFlow<SharedCollectionsViewAllUiState>(SharedCollectionsViewAllUiState.Idle)

    val uiState: StateFlow<SharedCollectionsViewAllUiState> = mutableUiState.asStateFlow()

    /**
     * Only Initialize changes state; OnCollectionClick returns Unit and does nothing here.
     */
    fun onEvent(event: SharedCollectionsViewAllUiEvent) = when (event) {
        is SharedCollectionsViewAllUiEvent.Initialize -> initializeState()
        is SharedCollectionsViewAllUiEvent.OnCollectionClick -> Unit
    }

    private fun initializeState() {
        // Each Initialize starts a new collection in viewModelScope. flatMapLatest cancels the
        // mapping of an older Result as soon as the use case emits a newer one, so stale content
        // cannot overwrite newer content.
        getRMNSharedByAgentCollectionsUseCase().flatMapLatest { result ->
            result.fold(
                onSuccess = { list ->
                    mapper.toUiModels(list)
                        .map<_, SharedCollectionsViewAllUiState>(
                            SharedCollectionsViewAllUiState::DisplayingContent
                        )
                },
                onFailure = {
                    flowOf(SharedCollectionsViewAllUiState.Error(it.message))
                }
            )
        }
            .onStart { mutableUiState.update { SharedCollectionsViewAllUiState.Loading } }
            .catch { e -> mutableUiState.update { SharedCollectionsViewAllUiState.Error(e.message) } }
            .onEach { state -> mutableUiState.update { state } }
            .launchIn(viewModelScope)
    }
}
