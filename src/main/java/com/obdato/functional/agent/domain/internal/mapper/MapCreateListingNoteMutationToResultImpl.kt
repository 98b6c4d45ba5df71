/*
 * Turns the create-note mutation response into a single ListingNote emitted from a cold Flow. The
 * note payload is required. Its timestamps are converted to strings and parsed as UTC dates, and
 * the creator fields are mapped into a ListingNoteCreator.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.agent.domain.mapper.MapCreateListingNoteMutationToResult
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNoteCreator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MapCreateListingNoteMutationToResultImpl @Inject constructor() : MapCreateListingNoteMutationToResult {

    /**
     * Because flow is cold, the mapping runs again on every collection, and nothing happens until
     * a collector starts.
     */
    override fun mapCreateListingNote(data: CreateRmnNoteMutation.Data): Flow<ListingNote> = flow {
        val createNote = data.rmn_create_note
        // A missing note aborts the flow: the exception reaches the collector and nothing is
        // emitted.
        val noteData = createNote.note ?: throw IllegalStateException("Note is null in mutation response")
        
        // A null creator name becomes an empty string. avatarUrl is always null here, even when the
        // creator has an avatar.
        val listingNote = ListingNote(
            id = noteData.id,
            text = noteData.note,
            createdAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(noteData.created_at.toString()),
            updatedAt = DateUtils.StringToDate.parseUtcTimeZoneDateStr(noteData.updated_at.toString()),
            creator = ListingNoteCreator(
                id = noteData.creator.id,
                name = noteData.creator.name ?: "",
                type = noteData.creator.type.rawValue,
                avatarInitials = noteData.creator.avatar?.initials,
                avatarUrl = null,
            )
        )
        
        emit(listingNote)
    }
}
