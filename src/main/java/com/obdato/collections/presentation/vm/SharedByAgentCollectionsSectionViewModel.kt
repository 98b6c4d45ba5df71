/*
 * Publishes the state of a section showing collections shared by an agent. An Initialize event
 * starts a pipeline that combines the shared-collections stream with the agent-profile stream and
 * turns each pair of results into a loading, error or content state. These states are written to a
 * private mutable flow and exposed read-only. The pipeline runs in the view model scope, so it
 * stops when the view model is cleared.
 */
package com.obdato.collections.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdato.collections.domain.model.SharedByAgentCollectionsDomainModel
import com.obdato.collections.domain.usecase.GetRMNSharedByAgentCollectionsUseCase
import com.obdato.collections.presentation.mapper.CollectionUiMapper
import com.obdato.collections.presentation.model.events.SharedCollectionsUiEvent
import com.obdato.collections.presentation.model.states.SharedByAgentCollectionsUiState
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.presentation.model.AgentProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

class SharedByAgentCollectionsSectionViewModel(
    private val getRMNSharedByAgentCollectionsUseCase: GetRMNSharedByAgentCollectionsUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val mapper: CollectionUiMapper
) : ViewModel() {

    /**
     * Starts as Idle and stays there until an Initialize event arrives.
     */
    private val mutableUiState = MutableStateFlow<SharedByAgentCollectionsUiState>(
        value = SharedByAgentCollectionsUiState.Idle
    )

    val uiState: StateFlow<SharedByAgentCollectionsUiState> = mutableUiState.asStateFlow()

    private fun buildDisplayingContentState(
        collectionsResult: Result<List<SharedByAgentCollectionsDomainModel>>,
        profileResult: Result<AgentProfile?>
    ): Flow<SharedByAgentCollectionsUiState> {
        val collections = collectionsResult.getOrNull()

        return if (collections != null) {
            val profile = profileResult.getOrNull()
            // A null profile or a missing avatar gives an empty avatar URL rather than null.
            val agentAvatarUrl = profile?.avatar.orEmpty()
            // The mapper returns a flow, and each list of UI models it emits becomes its own
            // content state with the same avatar.
            mapper.toUiModels(collections).map { collectionUiModel ->
                SharedByAgentCollectionsUiState.DisplayingContent(
                    sharedCollections = collectionUiModel,
                    agentAvatarUrl = agentAvatarUrl
                )
            }
        } else {
            flowOf(SharedByAgentCollectionsUiState.Error("No collections data available"))
        }
    }

    private fun initializeState() {
        // Combine waits for both streams to emit once, then emits a new pair whenever either one
        // emits. flatMapLatest cancels the previous pair's content flow when a newer pair arrives.
        combine(
            getRMNSharedByAgentCollectionsUseCase.invoke(),
            getAgentProfileUseCase()
        ) { collectionsResult, profileResult ->
            collectionsResult to profileResult
        }
            .flatMapLatest { (collectionsResult, profileResult) ->
                when {
                    // Collections are checked first, so when both results fail, the message comes
                    // from the collections failure.
                    collectionsResult.isFailure -> flowOf(
                        SharedByAgentCollectionsUiState.Error(
                            message = collectionsResult.exceptionOrNull()?.message ?: "Unknown collections error"
                        )
                    )
                    profileResult.isFailure -> flowOf(
                        SharedByAgentCollectionsUiState.Error(
                            message = profileResult.exceptionOrNull()?.message ?: "Unknown profile error"
                        )
                    )
                    else -> buildDisplayingContentState(collectionsResult, profileResult)
                }
            }
            .onStart { mutableUiState.update { SharedByAgentCollectionsUiState.Loading } }
            .catch { throwable ->
                mutableUiState.update {
                    // Catches exceptions from the upstream steps only, not from onEach below.
                    // After an exception the flow ends and sends no more updates.
                    SharedByAgentCollectionsUiState.Error(
                        message = throwable.message ?: "Unknown error"
                    )
                }
            }
            .onEach { state -> mutableUiState.update { state } }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: SharedCollectionsUiEvent) {
        when (event) {
            is SharedCollectionsUiEvent.Initialize -> {
                // Each Initialize event launches a separate pipeline. Repeated events leave
                // several pipelines writing to the same state.
                initializeState()
            }
        }
    }
}
