package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNotesResult
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import kotlinx.coroutines.flow.Flow

/**
 * Notes are addressed by propertyId when added or fetched, but by note ID when deleted or updated.
 */
interface ListingNotesRepository {
    /**
     * Removes by noteId alone; no propertyId is needed.
     */
    fun deleteListingNote(noteId: String): Flow<Result<Boolean>>

    /**
     * Adds or updates the current user's note on a property.
     *
     * @param propertyId The property ID.
     * @param noteText The note content.
     */
    fun createListingNote(propertyId: String, noteText: String): Flow<Result<ListingNote>>

    /**
     * Updates an existing note.
     *
     * @param input The update input containing the note ID and new text.
     */
    fun updateListingNote(input: UpdateListingNoteInput): Flow<Result<ListingNote>>

    /**
     * Fetches notes for a specific listing.
     *
     * @param propertyId The property ID to filter notes by.
     * @param limit The maximum number of notes to return.
     * @return A Flow emitting the result containing the notes.
     */
    fun fetchListingNotes(propertyId: String, limit: Int): Flow<Result<ListingNotesResult>>
}
