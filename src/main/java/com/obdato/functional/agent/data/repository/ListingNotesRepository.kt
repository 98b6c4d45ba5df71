package com.obdato.functional.agent.data.repository

import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNotesResult
import com.obdato.functional.agent.domain.model.UpdateListingNoteInput
import kotlinx.coroutines.flow.Flow

/**
 * Notes are addressed by propertyId when added or fetched, but by note ID when deleted or updated.
 */
interface ListingNotesRepository {
    fun deleteListingNote(noteId: String): Flow<Result<Boolean>>

    fun createListingNote(propertyId: String, noteText: String): Flow<Result<ListingNote>>

    fun updateListingNote(input: UpdateListingNoteInput): Flow<Result<ListingNote>>

    fun fetchListingNotes(propertyId: String, limit: Int): Flow<Result<ListingNotesResult>>
}
