/*
 * Tracks the notes list screen: idle, loading, error, or content with the list plus editor text,
 * save and delete flags, and the note being edited or showing its menu.
 */
package com.obdato.functional.agent.presentation.model.states

import androidx.compose.ui.text.input.TextFieldValue
import com.obdato.functional.agent.presentation.model.NotesListUiModel
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel

sealed class NotesListState {
    data object Idle : NotesListState()
    data object Loading : NotesListState()
    /**
     * deletedNoteIndex defaults to 0 even while deletedNote is null, so read it only with a
     * deleted note.
     */
    data class DisplayingContent(
        val uiModel: NotesListUiModel,
        val currentNote: TextFieldValue = TextFieldValue(""),
        val savingNote: Boolean = false,
        val canSaveNote: Boolean = false,
        val saveNoteFailed: Boolean = false,
        val deleteNoteFailed: Boolean = false,
        val deletedNote: NoteUiModel? = null,
        val deletedNoteIndex: Int = 0,
        val editingNoteId: String? = null,
        val expandedMenuNoteId: String? = null
    ) : NotesListState()
    data object Error : NotesListState()
}
