/*
 * Backs a notes screen for one property: it loads the property's notes together with a property
 * card, and handles adding, editing and deleting notes, with an undo window before a delete is
 * sent. All UI state lives in one StateFlow, and onEvent is the only public entry point. Every
 * edit goes through _state.update on a DisplayingContent value, and does nothing while the screen
 * is Idle, Loading or in Error. Each backend call is a Flow launched in viewModelScope. On success
 * it patches the current state; on failure it logs the exception and sets an error flag.
 * Initialize must arrive first, because property info, consumerId and analytics all depend on it.
 */
package com.obdato.functional.agent.presentation.vm

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import com.obdato.functional.agent.domain.usecase.AddNoteUseCase
import com.obdato.functional.agent.domain.usecase.CreatePropertyDetailUseCase
import com.obdato.functional.agent.domain.usecase.DeleteListingNoteUseCase
import com.obdato.functional.agent.domain.usecase.GetListingNotesUseCase
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.functional.agent.domain.usecase.UpdateListingNoteUseCase
import com.obdato.functional.agent.domain.usecase.ValidateNoteUseCase
import com.obdato.functional.agent.presentation.mapper.MapListingNoteToNoteUiModel
import com.obdato.functional.agent.presentation.model.NotesListUiModel
import com.obdato.functional.agent.presentation.model.PropertyCardRowModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.model.events.NotesListUiEvent
import com.obdato.functional.agent.presentation.model.states.NotesListState
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel
import com.obdato.functional.agent.presentation.notes.model.insertNoteAt
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Undo window before a pending delete is sent to the backend
private const val UNDO_PERIOD_MS = 4000L

@HiltViewModel
class NotesListViewModel @Inject constructor(
    private val listingNotesUseCase: GetListingNotesUseCase,
    private val validateNoteUseCase: ValidateNoteUseCase,
    private val addNoteUseCase: AddNoteUseCase,
    private val noteUiModelMapper: MapListingNoteToNoteUiModel,
    private val updateListingNoteUseCase: UpdateListingNoteUseCase,
    private val createPropertyDetailUseCase: CreatePropertyDetailUseCase,
    private val deleteListingNoteUseCase: DeleteListingNoteUseCase,
    private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase,
) : ViewModel() {
    /**
     * Starts as Idle; initialize moves it to Loading, then to DisplayingContent or Error.
     */
    private val _state = MutableStateFlow<NotesListState>(NotesListState.Idle)

    /**
     * Read-only view for the UI; only this class writes to _state.
     */
    val state: StateFlow<NotesListState> = _state.asStateFlow()

    /**
     * Held so that a new Initialize event cancels the previous load before starting another.
     */
    private var initializeJob: Job? = null
    /**
     * Held so that each keystroke cancels the validation still running for the previous text.
     */
    private var updateNoteJob: Job? = null
    /**
     * The single running undo timer; at most one delete is pending at a time.
     */
    private var deleteJob: Job? = null
    /**
     * Set by initialize; mapPropertyDetail and trackAnalytics return early without it, so nothing
     * is tracked before the first Initialize.
     */
    private var propertyInfo: RmnPropertyInfo? = null

    /**
     * Re-running this replaces the notes stream, but the pending-delete state survives, so a
     * reload during the undo window does not bring the removed note back.
     */
    private fun initialize(propertyInfo: RmnPropertyInfo) {
        RealtorLog.d(TAG, "initialize: loading notes")

        // Cancel any in-progress or previous initialization
        initializeJob?.cancel()

        // Extract propertyId for data fetching
        val propertyId = propertyInfo.propertyId
        // Stored before the flow starts, so mapPropertyDetail below sees the new info rather than
        // stale info.
        this.propertyInfo = propertyInfo
        // Keep the delete error flag and any pending delete across re-initialization
        val currentError = (_state.value as? NotesListState.DisplayingContent)?.deleteNoteFailed ?: false
        // Read before the state is set to Loading; after that the DisplayingContent values would
        // be gone.
        val pendingDelete = (_state.value as? NotesListState.DisplayingContent)?.deletedNote
        // Falls back to 0 when nothing is pending; it is then unused, since pendingDelete is null.
        val pendingIndex = (_state.value as? NotesListState.DisplayingContent)?.deletedNoteIndex ?: 0

        // Set loading state
        _state.value = NotesListState.Loading

        // Fetch notes and property detail
        initializeJob = listingNotesUseCase
            .getListingNotes(propertyId, 100)
            .map { notesList ->
                // Store consumerId for use when mapping newly saved notes
                consumerId = notesList.consumerId

                // Map backend notes to UI models using dedicated mapper
                val notesUi =
                    notesList.notes.map { listingNote ->
                        noteUiModelMapper.mapToNoteUiModel(listingNote, notesList.consumerId)
                    }

                // The property card row is left unset here and filled in by mapPropertyDetail.
                NotesListUiModel(propertyId = propertyId, notes = notesUi)
            }.flatMapLatest { partialModel ->
                // Fetch property detail and merge with notes
                mapPropertyDetail(partialModel)
            }.onEach { uiModel ->
                // Emit displaying content, keeping the delete error flag and pending delete
                _state.value =
                    NotesListState.DisplayingContent(
                        uiModel = uiModel.copy(notes = uiModel.notes.filter { it.id != pendingDelete?.id }),
                        deleteNoteFailed = currentError,
                        deletedNote = pendingDelete,
                        deletedNoteIndex = pendingIndex,
                    )
            }.catch { throwable ->
                if (throwable is CancellationException) throw throwable
                // After catch the stream completes, so the screen stays in Error until another
                // Initialize event.
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.RMN_NOTES_LIST_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                // Set error state for UI to display error message
                _state.value = NotesListState.Error
            }.launchIn(viewModelScope)
    }

    /**
     * Adds the property card row to a notes model, and re-emits whenever the property detail flow
     * does. Because of flatMapLatest in initialize, a new notes emission cancels the detail flow
     * started for the older one.
     */
    private fun mapPropertyDetail(uiModel: NotesListUiModel): Flow<NotesListUiModel> {
        // Without property info the model passes through unchanged, with no card row.
        val propInfo = propertyInfo ?: return flowOf(uiModel)
        return createPropertyDetailUseCase
            .createPropertyDetail(propInfo)
            .map { propertyDetail ->
                val propertyDetailRow =
                    if (propInfo.photoUrl.isNotEmpty()) {
                        // The card is built only when there is a photo URL. For example, an empty
                        // photoUrl drops the whole row, price and address included, even if
                        // propertyDetail loaded.
                        PropertyCardRowModel(
                            photoUrl =
                                propInfo.photoUrl,
                            price =
                                propInfo.price,
                            propertyDetail =
                                propertyDetail,
                            address =
                                propInfo.address,
                        )
                    } else {
                        // A null row tells the UI to show no property card.
                        null
                    }
                // Modify the uiModel with property details
                uiModel.copy(propertyCardRow = propertyDetailRow)
            }
    }

    /**
     * Each branch returns Unit, so the when serves as the function's body.
     */
    fun onEvent(event: NotesListUiEvent) =
        when (event) {
            is NotesListUiEvent.Initialize -> initialize(event.propertyInfo)
            is NotesListUiEvent.UpdateNote -> updateNote(event.textFieldValue)
            is NotesListUiEvent.SaveNote -> saveNote()
            is NotesListUiEvent.ErrorHandled -> clearError()
            is NotesListUiEvent.DeleteErrorHandled -> clearDeleteError()
            is NotesListUiEvent.DeleteNote -> {
                // Tracked before the delete runs, so the click is counted even when the delete is
                // a no-op.
                trackDeleteClick()
                deleteNote(event.note, event.noteIndex)
            }
            is NotesListUiEvent.UndoDeleteNote -> {
                // Tracked even if nothing is pending, in which case undoDeleteNote returns without
                // changes.
                trackDeleteUndoClick()
                undoDeleteNote()
            }
            is NotesListUiEvent.DeleteNoteSnackbarDismissed -> dismissDeleteSnackbar()
            is NotesListUiEvent.EnterEditMode -> {
                // Tracked before startEditing, which returns early when no content is shown.
                trackEditClick()
                startEditing(event.note)
            }
            is NotesListUiEvent.OpenNoteMenu -> openNoteMenu(event.noteId)
            is NotesListUiEvent.CloseNoteMenu -> closeNoteMenu()
        }

    /**
     * Collapses whichever note menu is open; only one menu id is held at a time.
     */
    private fun closeNoteMenu() {
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(expandedMenuNoteId = null) ?: current
        }
    }

    /**
     * Replaces any open menu id, so opening a second menu closes the first.
     */
    private fun openNoteMenu(noteId: String) {
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(expandedMenuNoteId = noteId) ?: current
        }
    }

    /**
     * Called after the UI has shown the save error, so the same error is not shown again.
     */
    private fun clearError() {
        _state.update { current ->
            val content = current as? NotesListState.DisplayingContent
            content?.copy(saveNoteFailed = false) ?: current
        }
    }

    /**
     * Shared by both save paths to end the saving spinner and raise the save-failure flag
     * together.
     */
    private fun showError() {
        _state.update { current ->
            val content = current as? NotesListState.DisplayingContent
            content?.copy(savingNote = false, saveNoteFailed = true) ?: current
        }
    }

    /**
     * Resets only the delete flag; a pending delete and its snackbar stay as they are.
     */
    private fun clearDeleteError() {
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(deleteNoteFailed = false) ?: current
        }
    }

    /**
     * Handles deletion with a 4-second undo window.
     *
     * Flow:
     * 1. Optimistically remove note from list immediately.
     * 2. If another note was already pending, commit its delete immediately.
     * 3. Start a new 4-second timer job for this note.
     * 4. If undo is tapped within the window, restore the note and cancel the job.
     * 5. If the timer expires, call the backend delete.
     *
     * Only one note can be pending at a time.
     */
    private fun deleteNote(
        note: NoteUiModel,
        index: Int,
    ) {
        // Order matters here: the older pending note is committed before the state is overwritten
        // with the new one.
        RealtorLog.d(TAG, "deleteNote: optimistic removal, starting undo window")
        // Flush any previously-pending delete immediately before starting this one
        val previousPending = (_state.value as? NotesListState.DisplayingContent)
        // Read from the current state, because deletedNote there marks the note that is still in
        // its undo window.
        val previousNote = previousPending?.deletedNote
        val previousIndex = previousPending?.deletedNoteIndex ?: 0
        // Example: note A at index 2 is pending and note B at index 0 is deleted. A's timer is
        // cancelled, A is sent at once, and B becomes the pending note with a fresh timer.
        if (previousNote != null) {
            // Cancelling stops the old timer from sending A a second time after commitDelete
            // below.
            deleteJob?.cancel()
            deleteJob = null
            RealtorLog.d(TAG, "deleteNote: flushing previous pending delete immediately")
            commitDelete(previousNote, previousIndex)
        }

        // Optimistically remove from list and set the pending-delete state
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(
                uiModel = current.uiModel.copy(
                    notes = current.uiModel.notes.filter { it.id != note.id },
                ),
                deletedNote = note,
                deletedNoteIndex = index,
                expandedMenuNoteId = null,
            ) ?: current
        }

        // If undo cancels this coroutine during the delay, commitDelete never runs.
        deleteJob = viewModelScope.launch {
            // Waits UNDO_PERIOD_MS, 4000 ms, which is also the time the user has to tap undo.
            delay(UNDO_PERIOD_MS)
            commitDelete(note, index)
        }
    }

    /**
     * Undo only acts when a note is pending; otherwise the event is ignored.
     */
    private fun undoDeleteNote() {
        val pending = _state.value as? NotesListState.DisplayingContent ?: return
        val note = pending.deletedNote ?: return
        // The timer is cancelled first, so the backend delete cannot fire after the note is back
        // in the list.
        deleteJob?.cancel()
        deleteJob = null
        // Reinserts the note at the index it had when the delete was tapped.
        restoreNote(note, pending.deletedNoteIndex)
    }

    /** Dismisses the undo snackbar without reverting the optimistic removal. */
    private fun dismissDeleteSnackbar() {
        // Clears only deletedNote; the note stays out of the list, and the running timer still
        // sends the delete.
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(deletedNote = null) ?: current
        }
    }

    /** Sends the backend delete for a note whose undo window has ended. */
    private fun commitDelete(
        note: NoteUiModel,
        index: Int,
    ) {
        // Launched on its own, not stored in deleteJob, so a request that has started cannot be
        // undone.
        deleteListingNoteUseCase(note.id)
            .onEach {
                RealtorLog.d(TAG, "commitDelete: backend delete success for ${note.id}")
                // Clears the pending marker only if it still names this note. When an older note
                // was flushed, the newer pending note keeps its snackbar.
                _state.update { current ->
                    val content =
                        current as? NotesListState.DisplayingContent ?: return@update current
                    if (content.deletedNote?.id == note.id) {
                        content.copy(deletedNote = null)
                    } else {
                        content
                    }
                }
            }.catch { throwable ->
                if (throwable is CancellationException) throw throwable
                // A failure puts the note back at its original index and raises deleteNoteFailed
                // so the UI can report it.
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.RMN_NOTES_DELETE_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                // Restore the note in the list and flag the delete failure
                _state.update { current ->
                    val content =
                        current as? NotesListState.DisplayingContent ?: return@update current
                    // The note is reinserted even when a newer pending delete exists; the marker
                    // is cleared only if it refers to this note.
                    content.copy(
                        uiModel =
                            content.uiModel.copy(
                                notes = content.uiModel.notes.insertNoteAt(index, note),
                            ),
                        deleteNoteFailed = true,
                        deletedNote = if (content.deletedNote?.id == note.id) null else content.deletedNote,
                    )
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Shared undo path: it puts the note back and closes the snackbar by clearing deletedNote.
     */
    private fun restoreNote(
        note: NoteUiModel,
        originalIndex: Int,
    ) {
        // deletedNoteIndex is the note's position when it was removed; the list may have changed
        // since then.
        RealtorLog.d(TAG, "restoreNote: restoring at $originalIndex")
        _state.update { current ->
            val content =
                current as? NotesListState.DisplayingContent ?: return@update current
            content.copy(
                uiModel =
                    content.uiModel.copy(
                        notes = content.uiModel.notes.insertNoteAt(originalIndex, note),
                    ),
                deletedNote = null,
            )
        }
    }

    private fun trackDeleteClick() {
        trackAnalytics(Action.LDP_NOTES_DELETE_CLICK, "rmn:ldp:notes:delete")
    }

    private fun trackDeleteUndoClick() {
        trackAnalytics(Action.LDP_NOTES_DELETE_UNDO_CLICK, "rmn:ldp:notes:delete:undo")
    }

    private fun trackEditClick() {
        trackAnalytics(Action.LDP_NOTES_EDIT_CLICK, "rmn:ldp:notes:edit")
    }

    private fun trackAddNoteSuccess() {
        trackAnalytics(Action.LDP_NOTES_ADD_NOTE_SUCCESS, "rmn:ldp:notes:add_notes:success")
    }

    private fun trackEditSuccess() {
        trackAnalytics(Action.LDP_NOTES_EDIT_SUCCESS, "rmn:ldp:notes:edit:success")
    }

    /**
     * Each call launches a separate tracking flow. An empty listingId is sent as null rather than
     * as an empty string.
     */
    private fun trackAnalytics(
        action: Action,
        linkName: String,
    ) {
        // Returns without tracking until initialize has stored property info.
        val propInfo = propertyInfo ?: return
        trackRmnAnalyticsUseCase
            .trackAnalytics(
                AnalyticsData(
                    linkName = linkName,
                    listingId = propInfo.listingId.takeIf { it.isNotEmpty() },
                    action = action,
                ),
            ).launchIn(viewModelScope)
    }

    /**
     * Updates the note text content with real-time validation.
     */
    private fun updateNote(textFieldValue: TextFieldValue) {
        // Only process content updates if currently displaying content
        if (_state.value !is NotesListState.DisplayingContent) return

        // The text is written to state right away, so typing never waits on validation.
        updateEditText(textFieldValue)
        // Cancelling keeps results in order. Typing "a" then "ab" quickly drops the result for
        // "a", so canSaveNote reflects only the latest text.
        updateNoteJob?.cancel()
        // Each value the validator emits becomes canSaveNote.
        updateNoteJob = validateNoteUseCase(textFieldValue.text)
            .onEach(::setCanSave)
            .catch { throwable ->
                if (throwable is CancellationException) throw throwable
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.RMN_NOTES_LIST_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                // Validation errors shouldn't crash the app - fail gracefully by disabling save
                setCanSave(canSave = false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the cursor and selection along with the text, since the whole TextFieldValue is
     * stored.
     */
    private fun updateEditText(textFieldValue: TextFieldValue) {
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(currentNote = textFieldValue) ?: current
        }
    }

    private fun setCanSave(canSave: Boolean) {
        _state.update { current ->
            (current as? NotesListState.DisplayingContent)?.copy(canSaveNote = canSave) ?: current
        }
    }

    /**
     * Chooses the path by editingNoteId: null means a new note, otherwise the note with that id is
     * updated.
     */
    private fun saveNote() {
        val content = _state.value as? NotesListState.DisplayingContent ?: return

        if (content.editingNoteId == null) {
            saveNewNote(content)
        } else {
            updateExistingNote(content)
        }
    }

    /**
     * Loads an existing note into the editor and enters edit mode.
     */
    private fun startEditing(note: NoteUiModel) {
        val content = _state.value as? NotesListState.DisplayingContent ?: return
        // The cursor is placed at the end of the text; for "Hello" the selection is TextRange(5).
        val textFieldValue =
            TextFieldValue(
                text = note.content,
                selection = TextRange(note.content.length),
            )

        // The menu is closed and any earlier save error is cleared as edit mode begins.
        _state.value =
            content.copy(
                currentNote = textFieldValue,
                editingNoteId = note.id,
                expandedMenuNoteId = null,
                saveNoteFailed = false,
            )

        // Runs validation on the loaded text, so the save button's state matches it before the
        // user types.
        updateNote(textFieldValue)
    }

    /**
     * Takes a snapshot of the state at the moment save was tapped; the success handler reads the
     * note id and text from this snapshot.
     */
    private fun updateExistingNote(content: NotesListState.DisplayingContent) {
        RealtorLog.d(TAG, "updateExistingNote: updating note")

        // Turns the saving spinner on and clears any previous error before the request.
        _state.value = content.copy(savingNote = true, saveNoteFailed = false)

        val tapAt = content.editingNoteId ?: return
        val input = UpdateListingNoteInput(
            noteId = tapAt,
            noteText = content.currentNote.text,
        )

        // Only the first emission matters to the UI; each emission runs the success handler below.
        updateListingNoteUseCase
            .updateListingNote(input)
            .onEach {
                // Tracked before the local list is patched.
                trackEditSuccess()
                _state.update { current ->
                    val currentContent =
                        current as? NotesListState.DisplayingContent ?: return@update current

                    // Updates the local copy in place, so the note keeps its position without a
                    // reload.
                    val updatedNotes =
                        currentContent.uiModel.notes.map { note ->
                            if (note.id == content.editingNoteId) {
                                // The stored text is trimmed, so "  hi  " shows as "hi".
                                note.copy(content = content.currentNote.text.trim())
                            } else {
                                note
                            }
                        }

                    // Clears the editor and leaves edit mode, so the next save creates a new note.
                    currentContent.copy(
                        uiModel = currentContent.uiModel.copy(notes = updatedNotes),
                        currentNote = TextFieldValue(""),
                        savingNote = false,
                        canSaveNote = false,
                        editingNoteId = null,
                    )
                }
            }.catch { throwable ->
                if (throwable is CancellationException) throw throwable
                RealtorLog.e(TAG, "updateExistingNote: failed", throwable)
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.RMN_NOTES_UPDATE_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                // Leaves edit mode and the typed text in place, so the user can retry the save.
                showError()
            }.launchIn(viewModelScope)
    }

    /**
     * Creates a note from the editor text and puts the result at the top of the list.
     */
    private fun saveNewNote(content: NotesListState.DisplayingContent) {
        RealtorLog.d(TAG, "saveNewNote: creating note")

        val propertyId = content.uiModel.propertyId
        // Trimmed before sending; for example, "  buy soon " is saved as "buy soon".
        val noteContent = content.currentNote.text.trim()

        // Only the spinner is set here; the editor text stays until the save succeeds.
        _state.value = content.copy(savingNote = true)

        // Call the use case to save the note
        addNoteUseCase(propertyId, noteContent)
            .onEach { result ->
                if (result.isSuccess) {
                    // Safe to unwrap, because isSuccess was checked on the line above.
                    val note = result.getOrThrow()
                    // Tracked only on success; failures go to showError below.
                    trackAddNoteSuccess()

                    // Map backend ListingNote to UI NoteUiModel
                    val newNoteUi = noteUiModelMapper.mapToNoteUiModel(note, consumerId)

                    // Update the notes list with the new note at the top
                    _state.update { current ->
                        val currentContent =
                            current as? NotesListState.DisplayingContent ?: return@update current

                        // Prepends the new note, so the newest note shows first without reloading
                        // the list.
                        val updatedNotes = listOf(newNoteUi) + currentContent.uiModel.notes

                        // Clears the editor and disables save until new text passes validation.
                        currentContent.copy(
                            uiModel = currentContent.uiModel.copy(notes = updatedNotes),
                            currentNote = TextFieldValue(""),
                            savingNote = false,
                            canSaveNote = false,
                        )
                    }
                }
                // A failed Result is handled without logging; thrown exceptions are logged in
                // catch below.
                if (result.isFailure) {
                    showError()
                }
            }.catch { throwable ->
                if (throwable is CancellationException) throw throwable
                RealtorLog.e(TAG, "saveNewNote: failed", throwable)
                // Logged under a create-specific action, separate from the update and delete
                // actions.
                RealtorLog.logException(
                    throwable = throwable,
                    action = Action.RMN_NOTES_CREATE_EXCEPTION,
                    group = DevAnalyticGroup.RMN,
                )
                // Set error state for UI to display
                showError()
            }.launchIn(viewModelScope)
    }

    // Stored from the loaded notes so newly saved notes can be mapped with it.
    private var consumerId: String? = null

    /**
     * Holds the log tag shared by all RealtorLog calls in this class.
     */
    companion object {
        private const val TAG = "NotesListViewModel"
    }
}
