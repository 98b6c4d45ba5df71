/*
 * Turns the response of a note-update mutation into a ListingNote domain model, throwing when the
 * response carries no note. The created and updated times pass through toString into a UTC date
 * parser. The creator becomes a ListingNoteCreator whose type is the enum's raw string value.
 */
package com.obdato.functional.agent.domain.internal.mapper

import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.belvelix.realtor_core.utils.DateUtils
import com.obdato.functional.agent.domain.mapper.MapUpdateListingNoteMutationToResult
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.domain.model.ListingNoteCreator
import javax.inject.Inject

class MapUpdateListingNoteMutationToResultImpl @Inject constructor() : MapUpdateListingNoteMutationToResult {
    override fun mapUpdateListingNote(data: UpdateRmnNoteMutation.Data): ListingNote {
        // error() throws IllegalStateException, so a missing note reaches the caller as a failure
        // rather than as a partly filled ListingNote.
        val updatedNote = data.rmn_update_note.note
            ?: error("Note is null in mutation response")

        // Timestamps are read as UTC strings; the avatar initials and URL are left null because this
        // response does not supply them.
        val createdAt = DateUtils.StringToDate
            .parseUtcTimeZoneDateStr(updatedNote.created_at.toString())
        val updatedAt = DateUtils.StringToDate
            .parseUtcTimeZoneDateStr(updatedNote.updated_at.toString())

        // Only the creator type is converted, by taking rawValue from its enum; id, name and note
        // text are copied as they come.
        return ListingNote(
            id = updatedNote.id,
            text = updatedNote.note,
            createdAt = createdAt,
            updatedAt = updatedAt,
            creator = ListingNoteCreator(
                id = updatedNote.creator.id,
                name = updatedNote.creator.name,
                type = updatedNote.creator.type.rawValue,
                avatarInitials = null,
                avatarUrl = null,
            ),
        )
    }
}
