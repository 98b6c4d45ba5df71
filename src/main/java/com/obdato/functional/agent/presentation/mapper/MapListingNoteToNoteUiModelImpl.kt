package com.obdato.functional.agent.presentation.mapper

import com.belvelix.realtor.logger.RealtorLog
import com.obdato.functional.agent.domain.model.ListingNote
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel
import java.util.Date
import javax.inject.Inject

/**
 * Implementation of MapListingNoteToNoteUiModel that transforms ListingNote domain models
 * to NoteUiModel UI models with proper timestamp formatting and user identification.
 */
class MapListingNoteToNoteUiModelImpl @Inject constructor() : MapListingNoteToNoteUiModel {

    companion object

    /**
     * Formats the timestamp as "h:mm a MM/dd/yy" in the default locale.
     */
    private fun formatTimestamp(date: Date?): String {
        if (date == null) return ""

        // SimpleDateFormat isn't thread-safe, so each call builds its own instance. The output is
        // 12-hour time, then two-digit month/day/year, with am/pm text taken from the default
        // locale.
        val dateFormat = java.text.SimpleDateFormat("h:mm a MM/dd/yy", java.util.Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * Determines if the note was created by the current consumer.
     */
    private fun isCreatedByConsumer(note: ListingNote, consumerId: String?): Boolean {
        // Without this guard, a null consumerId would equal a missing creator id, and the note
        // would be marked as the user's own.
        return if (consumerId.isNullOrBlank()) {
            false
        } else {
            note.creator?.id == consumerId
        }
    }

    override fun mapToNoteUiModel(listingNote: ListingNote, consumerId: String?): NoteUiModel {
        // Debug logging to understand creator data
        if (listingNote.creator == null) {
            // These are warnings only. Mapping continues with an empty authorName.
            RealtorLog.w("MapListingNoteToNoteUi", "invoke: creator is null for note ${listingNote.id}")
        } else if (listingNote.creator?.name == null) {
            RealtorLog.w("MapListingNoteToNoteUi", "invoke: creator.name is null for note ${listingNote.id}")
        }

        // updatedAt takes precedence over createdAt. When both are null, the timestamp is "".
        return NoteUiModel(
            id = listingNote.id,
            authorName = listingNote.creator?.name ?: "",
            authorInitials = listingNote.creator?.avatarInitials,
            authorAvatarUrl = listingNote.creator?.avatarUrl,
            timestamp = formatTimestamp(listingNote.updatedAt ?: listingNote.createdAt),
            content = listingNote.text.trim(),
            isCurrentUser = isCreatedByConsumer(listingNote, consumerId),
        )
    }
}
