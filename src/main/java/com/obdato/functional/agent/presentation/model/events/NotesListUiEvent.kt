/*
 * Events for a notes list, covering setup with property info, editing, a note menu, saving, and
 * deleting with undo.
 */
package com.obdato.functional.agent.presentation.model.events

import androidx.compose.ui.text.input.TextFieldValue

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel

sealed class NotesListUiEvent {
    data class Initialize(val propertyInfo: RmnPropertyInfo) : NotesListUiEvent()
    data class EnterEditMode(val note: NoteUiModel) : NotesListUiEvent()
    data class OpenNoteMenu(val noteId: String) : NotesListUiEvent()
    /**
     * TextFieldValue holds the text together with its selection and composition range.
     */
    data class UpdateNote(val textFieldValue: TextFieldValue) : NotesListUiEvent()
    data object SaveNote : NotesListUiEvent()
    data object CloseNoteMenu : NotesListUiEvent()
    data object ErrorHandled : NotesListUiEvent()
    /**
     * Carries the note and an Int index together in one event.
     */
    data class DeleteNote(val note: NoteUiModel, val noteIndex: Int) : NotesListUiEvent()
    data object UndoDeleteNote : NotesListUiEvent()
    data object DeleteErrorHandled : NotesListUiEvent()
    data object DeleteNoteSnackbarDismissed : NotesListUiEvent()
}
