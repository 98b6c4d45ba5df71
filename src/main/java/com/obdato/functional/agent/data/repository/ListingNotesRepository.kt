package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.domain.model.RMNPropertyNote
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import kotlinx.coroutines.flow.Flow

/**
 * Notes are addressed by propertyId when added or fetched, but by note ID when deleted or updated.
 */
interface ListingNotesRepository {
    /**
     * Removes by noteId alone; no propertyId is needed.
     */
    fun deleteNote(noteId: String): Flow<Result<Unit>>

    /**
     * Adds or updates the current user's note on a property.
     *
     * @param propertyId The property ID.
     * @param noteText The note content.
     */
    fun addNote(propertyId: String, noteText: String): Flow<Result<Unit>>

    /**
     * Updates an existing note.
     *
     * @param input The update input containing the note ID and new text.
     */
    fun updateNote(input: UpdateListingNoteInput): Flow<Result<Unit>>

    /**
     * Fetches notes for a specific listing.
     *
     * @param propertyId The property ID to filter notes by.
     * @param limit The maximum number of notes to return.
     * @return A Flow emitting the result containing a list of notes.
     */
    fun getNotes(propertyId: String, limit: Int): Flow<Result<List<RMNPropertyNote>>>
}
