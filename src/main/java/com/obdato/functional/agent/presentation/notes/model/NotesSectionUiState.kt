/*
 * Models the notes section as idle, loading, error or content; only the content state carries the
 * total count, the displayed notes, the call-to-action type and the detail-view flag.
 */
package com.obdato.functional.agent.presentation.notes.model

import com.obdato.functional.agent.domain.model.NotesCtaType

sealed class NotesSectionUiState {
    data object Idle : NotesSectionUiState()

    data object Loading : NotesSectionUiState()

    data object Error : NotesSectionUiState()

    data class DisplayingContent(
        val totalNotesCount: Int,
        val displayedNotes: List<NoteUiModel>,
        val notesCtaType: NotesCtaType,
        val showNotesDetail: Boolean = false,
    ) : NotesSectionUiState()
}
