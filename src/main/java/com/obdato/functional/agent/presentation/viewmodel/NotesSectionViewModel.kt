/*
 * Holds the notes-section state for a listing detail page and updates it in response to UI events.
 * Initialize stores the property, shows Loading and starts collecting notes from the use case.
 * Each result becomes either displayed content or a fallback state that the caller chooses.
 * Opening and closing the notes detail only flip a flag when content is displayed. Closing the
 * detail also reloads the notes and keeps the current content if that reload fails. An add-note
 * click also sends an analytics event for the stored property.
 */
package com.obdato.functional.agent.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.NotesSectionData
import com.obdato.functional.agent.domain.usecase.GetNotesSectionDataUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.presentation.mapper.MapListingNoteToNoteUiModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.NotesSectionUiEvent
import com.obdato.functional.agent.presentation.notes.model.NotesSectionUiState

import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for the notes section in LDP (Listing Detail Page).
 */
@HiltViewModel
class NotesSectionViewModel @Inject constructor(
    private val getNotesSectionDataUseCase: GetNotesSectionDataUseCase,
    private val mapListingNoteToNoteUiModel: MapListingNoteToNoteUiModel,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : ViewModel() {

    /**
     * The single source of UI state, starting as Idle until an Initialize event arrives.
     */
    private val _uiState =
        MutableStateFlow<NotesSectionUiState>(NotesSectionUiState.Idle)
    val uiState: StateFlow<NotesSectionUiState> = _uiState.asStateFlow()

    /**
     * Stored by Initialize so the reload on dismiss and the add-note analytics can reuse it. While
     * it is null, before any Initialize, both of them are skipped.
     */
    private var currentProperty: RmnPropertyInfo? = null
    /**
     * Keeps the active notes collection so that a new fetch can cancel it first. This stops an
     * older load from overwriting the state of a newer one.
     */
    private var loadJob: Job? = null

    fun onEvent(event: NotesSectionUiEvent) {
        when (event) {
            is NotesSectionUiEvent.Initialize -> getNotes(event.propertyInfo)
            NotesSectionUiEvent.NotesDetailDismissed -> hideNotesDetail()
            // Tracking is sent before the detail is shown. The detail opens only if content is
            // already displayed, but the click is tracked in every state once a property is
            // stored.
            NotesSectionUiEvent.AddNoteClicked -> {
                trackAddNoteClick()
                showNotesDetail()
            }

            NotesSectionUiEvent.ViewAllNotesClicked -> showNotesDetail()
        }
    }

    private fun getNotes(propertyInfo: RmnPropertyInfo) {
        RealtorLog.d("NotesSectionViewModel", "getNotes: fetching notes")
        currentProperty = propertyInfo
        _uiState.value = NotesSectionUiState.Loading

        // On the first load there is no earlier content to keep, so any failure shows Error.
        fetchNotes(propertyInfo.propertyId, NotesSectionUiState.Error)
    }

    private fun hideNotesDetail() {
        val currentState = _uiState.value
        if (currentState is NotesSectionUiState.DisplayingContent) {
            _uiState.value = currentState.copy(showNotesDetail = false)
        } else {
            RealtorLog.d(
                "NotesSectionViewModel",
                "hideNotesDetail: state is ${currentState::class.simpleName}",
            )
        }
        // Reloads even when the state was not DisplayingContent, for example after Error, so
        // dismissing the detail also retries a failed load.
        currentProperty?.propertyId?.let { reloadNotes(it) }
    }

    private fun fetchNotes(propertyId: String, fallbackState: NotesSectionUiState) {
        loadJob?.cancel()
        loadJob =
            getNotesSectionDataUseCase(propertyId)
                .onEach { result ->
                    _uiState.value =
                        result.fold(
                            onSuccess = { notesData ->
                                buildDisplayingContent(notesData)
                            },
                            onFailure = { exception ->
                                RealtorLog.logException(
                                    exception,
                                    Action.RMN_NOTES_SECTION_EXCEPTION,
                                    DevAnalyticGroup.RMN,
                                )
                                fallbackState
                            },
                        )
                }
                .catch { exception ->
                    // Cancellation is not an error; rethrow it so the coroutine cancels cleanly.
                    if (exception is CancellationException) throw exception
                    // Any exception thrown upstream, including one from onEach, ends this
                    // collection. The fallback is set once, and no further results arrive until
                    // the next fetch.
                    RealtorLog.logException(
                        exception,
                        Action.RMN_NOTES_SECTION_EXCEPTION,
                        DevAnalyticGroup.RMN,
                    )
                    _uiState.value = fallbackState
                }
                .launchIn(viewModelScope)
    }

    /**
     * The count comes from totalCount, not from the size of the mapped list. showNotesDetail is
     * not passed here, so each new result replaces any earlier flag with the constructor's
     * default.
     */
    private fun buildDisplayingContent(
        notesData: NotesSectionData,
    ): NotesSectionUiState.DisplayingContent =
        NotesSectionUiState.DisplayingContent(
            totalNotesCount = notesData.totalCount,
            displayedNotes =
                notesData.notes.map { note ->
                    mapListingNoteToNoteUiModel.mapToNoteUiModel(
                        listingNote = note,
                        consumerId = notesData.consumerId,
                    )
                },
            notesCtaType = notesData.ctaType,
        )

    /**
     * Reads the state after hideNotesDetail has already cleared the flag. Example: if content is
     * shown when the detail is dismissed, that content, with showNotesDetail false, becomes the
     * fallback, so a failed reload leaves the notes on screen. If the state is Loading or Error,
     * the fallback is Error.
     */
    private fun reloadNotes(propertyId: String) {
        val fallback = _uiState.value.let {
            it as? NotesSectionUiState.DisplayingContent ?: NotesSectionUiState.Error
        }
        fetchNotes(propertyId, fallback)
    }

    /**
     * Leaves Idle, Loading and Error unchanged, so a click before content has loaded opens
     * nothing.
     */
    private fun showNotesDetail() {
        val currentState = _uiState.value
        if (currentState is NotesSectionUiState.DisplayingContent) {
            _uiState.value = currentState.copy(showNotesDetail = true)
        } else {
            RealtorLog.d(
                "NotesSectionViewModel",
                "showNotesDetail: ignored, state is ${currentState::class.simpleName}",
            )
        }
    }

    /**
     * The call returns a flow that sends the event only once it is launched in viewModelScope.
     * Nothing is sent if no property has been stored yet.
     */
    private fun trackAddNoteClick() {
        // An empty listingId is sent as null.
        currentProperty?.let { property ->
            trackRmnAnalyticsUseCase
                .trackAnalytics(
                    AnalyticsData(
                        linkName = "rmn:ldp:notes:add_notes",
                        listingId = property.listingId.ifEmpty { null },
                        action = Action.LDP_NOTES_ADD_NOTE_CLICK,
                    ),
                )
                .launchIn(viewModelScope)
        }
    }

    companion object
}
