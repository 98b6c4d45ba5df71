/*
 * Holds the UI state for a property collection screen and changes it in response to UI events. A
 * property id sent into a shared flow starts a pipeline that shows Loading, then merges the fetch
 * result with the saved property ids into Success, Error or NoResults. Each new id cancels the
 * previous pipeline, so only the latest request writes state. Most event handlers pass the current
 * state to a mapper and keep that state unchanged when the mapper returns null. Nothing is fetched
 * until an Initialize or Retry event emits a property id.
 */
package com.obdato.feature.properties_collection.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalytics
import com.obdato.feature.properties_collection.domain.analytics.handler.PropertyCollectionAnalyticsEvent
import com.obdato.feature.properties_collection.domain.model.FetchPropertiesResult
import com.obdato.feature.properties_collection.domain.model.ToggleSavePropertyResult
import com.obdato.feature.properties_collection.domain.model.toAnalyticsEvent
import com.obdato.feature.properties_collection.domain.usecase.FetchPropertiesUseCase
import com.obdato.feature.properties_collection.domain.usecase.NavigateToLdpUseCase
import com.obdato.feature.properties_collection.domain.usecase.ObserveSavedPropertyIdsUseCase
import com.obdato.feature.properties_collection.domain.usecase.ToggleSavePropertyUseCase
import com.obdato.feature.properties_collection.presentation.mapper.PropertiesCollectionMappers
import com.obdato.feature.properties_collection.presentation.model.events.PropertiesCollectionUiEvent
import com.obdato.feature.properties_collection.presentation.model.states.PropertiesCollectionUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class PropertiesCollectionViewModel @Inject constructor(
    private val fetchPropertiesUseCase: FetchPropertiesUseCase,
    private val navigateToLdpUseCase: NavigateToLdpUseCase,
    private val toggleSavePropertyUseCase: ToggleSavePropertyUseCase,
    private val observeSavedPropertyIdsUseCase: ObserveSavedPropertyIdsUseCase,
    private val mappers: PropertiesCollectionMappers,
    private val analytics: PropertyCollectionAnalytics,
) : ViewModel() {

    /**
     * Starts as Loading, so the screen shows loading before the first request reaches the
     * pipeline.
     */
    private val mutableState = MutableStateFlow<PropertiesCollectionUiState>(
        PropertiesCollectionUiState.Loading,
    )
    val state: StateFlow<PropertiesCollectionUiState> = mutableState.asStateFlow()

    // Guards against fetching more than once on repeated Initialize events
    private val initialized = AtomicBoolean(false)
    /**
     * The one extra buffer slot lets tryEmit return without suspending while the collector is
     * busy; if that slot is already full, tryEmit returns false and the id is dropped.
     */
    private val fetchRequests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        // Because of flatMapLatest, a Retry that arrives during a fetch cancels the old combine
        // and starts a new one. Because of combine, a change in the saved ids re-emits Success
        // with the last fetch result and no refetch.
        fetchRequests
            .flatMapLatest { propertyId ->
                combine(
                    fetchPropertiesUseCase(propertyId),
                    observeSavedPropertyIdsUseCase(),
                ) { fetchResult, savedIds ->
                    when (fetchResult) {
                        is FetchPropertiesResult.Success -> PropertiesCollectionUiState.Success(
                            properties = fetchResult.properties,
                            searchProperties = fetchResult.searchProperties,
                            savedPropertyIds = savedIds,
                            subtitle = fetchResult.subtitle,
                        )

                        is FetchPropertiesResult.Error -> PropertiesCollectionUiState.Error
                        is FetchPropertiesResult.NoResults -> PropertiesCollectionUiState.NoResults
                    }
                }.onStart {
                    // Every new request first resets the screen to Loading, so a Retry from Error
                    // shows Loading before the new result.
                    emit(PropertiesCollectionUiState.Loading)
                }
            }
            .onEach { newState ->
                mutableState.update { currentState ->
                    // Keep the transient dialog and snackbar when fresh results arrive
                    if (
                        newState is PropertiesCollectionUiState.Success &&
                        currentState is PropertiesCollectionUiState.Success
                    ) {
                        // For example, if a lead form dialog is open when the saved ids change,
                        // the new Success keeps that dialog and snackbar and changes only the data
                        // fields.
                        newState.copy(
                            dialogState = currentState.dialogState,
                            snackbar = currentState.snackbar,
                        )
                    } else {
                        newState
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: PropertiesCollectionUiEvent) {
        when (event) {
            is PropertiesCollectionUiEvent.Initialize -> {
                // Only the first Initialize flips the flag and emits. Later ones, such as a resend
                // from the screen, do nothing, while Retry does not check the flag and always
                // emits.
                if (initialized.compareAndSet(false, true)) {
                    fetchRequests.tryEmit(event.propertyId)
                }
            }

            is PropertiesCollectionUiEvent.SelectProperty -> {
                analytics.track(
                    PropertyCollectionAnalyticsEvent.SelectPropertyEvent(
                        property = event.property,
                        index = event.index,
                    ),
                )
                // The id may be null and is passed on unchanged; the use case decides whether an
                // intent is produced.
                navigateToLdp(event.property.propertyId)
            }

            is PropertiesCollectionUiEvent.NavigationHandled -> clearNavigation()
            is PropertiesCollectionUiEvent.RequestContactAgent -> {
                analytics.track(
                    PropertyCollectionAnalyticsEvent.ContactAgentEvent(
                        property = event.property,
                        index = event.index,
                    ),
                )
                // If the mapper returns null for the current state, no dialog is shown and the
                // state stays as it is.
                applyContactAgent(event.property)
            }

            is PropertiesCollectionUiEvent.DialogDismissed -> dismissDialog()
            is PropertiesCollectionUiEvent.TrackPropertyImpression -> Unit
            is PropertiesCollectionUiEvent.ToggleSaveProperty -> {
                toggleSaveProperty(event.property, event.isSaved, event.index)
            }

            is PropertiesCollectionUiEvent.SaveResultDismissed -> dismissSaveResult()
            is PropertiesCollectionUiEvent.Retry -> fetchRequests.tryEmit(event.propertyId)
        }
    }

    private fun navigateToLdp(propertyId: String?) {
        // Each call starts its own collection in viewModelScope and does not cancel earlier ones.
        // A null intent leaves the state unchanged.
        navigateToLdpUseCase(propertyId).onEach { intent ->
            mutableState.update { currentState ->
                intent?.let { mappers.ldpNavigation.toNavigatingToLdpState(it, currentState) } ?: currentState
            }
        }.launchIn(viewModelScope)
    }

    private fun applyContactAgent(property: PropertyCardModel) {
        // The mapper decides when the dialog can be shown; a null result keeps the state as it is.
        mutableState.update { currentState ->
            mappers.contactAgent.showLeadFormDialog(property, currentState)
                ?: currentState
        }
    }

    private fun dismissDialog() {
        // Uses the same null fallback, so dismissing in a state the mapper does not handle changes
        // nothing.
        mutableState.update { currentState ->
            mappers.contactAgent.toSuccessState(currentState) ?: currentState
        }
    }

    private fun clearNavigation() {
        // Must run after the screen has acted on the navigation state, or that state stays set and
        // the navigation can fire again.
        mutableState.update { currentState ->
            mappers.ldpNavigation.restoreSuccessState(currentState) ?: currentState
        }
    }

    private fun dismissSaveResult() {
        // Clears the save result shown to the user, keeping the state if the mapper returns null.
        mutableState.update { currentState ->
            mappers.toggleSaveProperty.copySuccessState(currentState)
                ?: currentState
        }
    }

    private fun toggleSaveProperty(
        property: PropertyCardModel,
        isSaved: Boolean,
        index: Int,
    ) {
        // A toggle is ignored unless the state is Success with non-null searchProperties, for
        // example while Loading or after Error.
        val successState = state.value as? PropertiesCollectionUiState.Success ?: return
        val searchProperties = successState.searchProperties ?: return

        // The undo callback calls this method again with the opposite isSaved and index 0, so an
        // undo is tracked at position 0 and not at the card's own index.
        toggleSavePropertyUseCase.toggleSaveProperty(
            selectedPropertyCard = property,
            isSaved = isSaved,
            searchProperties = searchProperties,
            onPropertyCardClick = { domainProperty ->
                navigateToLdp(domainProperty.propertyId)
            },
            onUndoUnsave = { domainProperty ->
                toggleSaveProperty(domainProperty, !isSaved, 0)
            },
        ).onEach { result ->
            logToggleSaveEvent(result, property, index)
            // Each result is logged and then applied. An exception from the flow is logged by
            // catch and stops that collection without changing the state.
            mutableState.update { currentState ->
                mappers.toggleSaveProperty.applyToggleSaveResult(result, currentState)
                    ?: currentState
            }
        }.catch { exception ->
            RealtorLog.logException(exception, Action.SAVED_LISTING, DevAnalyticGroup.SEARCH)
        }.launchIn(viewModelScope)
    }

    private fun logToggleSaveEvent(
        result: ToggleSavePropertyResult,
        property: PropertyCardModel,
        index: Int,
    ) {
        // Only results that map to an analytics event are tracked; a null mapping sends nothing.
        result.toAnalyticsEvent(property, index)?.also(analytics::track)
    }
}
