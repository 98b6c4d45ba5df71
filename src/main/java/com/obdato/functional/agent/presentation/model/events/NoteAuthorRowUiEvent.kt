/*
 * Events from a note's author row: opening the menu for a note id, closing it, and editing or
 * deleting a note given its UI model.
 */
package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.notes.model.NoteUiModel

sealed interface NoteAuthorRowUiEvent {
    data class OpenMenu(val noteId: String) : NoteAuthorRowUiEvent
    data object CloseMenu : NoteAuthorRowUiEvent
    data class EditNote(val noteUiModel: NoteUiModel) : NoteAuthorRowUiEvent
    data class DeleteNote(val noteUiModel: NoteUiModel) : NoteAuthorRowUiEvent
}
