package com.obdato.functional.agent.presentation.mapper

import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel

/**
 * Interface for mapping ListingNote domain models to NoteUiModel UI models.
 */
interface MapListingNoteToNoteUiModel {
    /**
     * Maps a ListingNote to NoteUiModel
     * @param listingNote The domain model to map
     * @param consumerId The current consumer's ID for determining if notes are from the current user
     * @return NoteUiModel for display in the UI
     */
    fun mapToNoteUiModel(listingNote: ListingNote, consumerId: String?): NoteUiModel
}
