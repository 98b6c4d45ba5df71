package com.obdato.functional.agent.presentation.model.events

import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

/**
 * UI events for the Notes section.
 *
 * These events represent user interactions with the Notes UI components.
 */
sealed class NotesSectionUiEvent {

    /**
     * Initialize with property information.
     *
     * @param propertyInfo Property information
     */
    data class Initialize(
        val propertyInfo: RmnPropertyInfo
    ) : NotesSectionUiEvent()

    /**
     * Add Note button clicked.
     */
    data object AddNoteClicked : NotesSectionUiEvent()

    /**
     * View All Notes button clicked.
     */
    data object ViewAllNotesClicked : NotesSectionUiEvent()

    /**
     * Notes Detail dismissed.
     */
    data object NotesDetailDismissed : NotesSectionUiEvent()

}
