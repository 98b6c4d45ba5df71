package com.obdato.functional.agent.domain.model

/**
 * Domain model representing a Note.
 */
data class ListingNote(
    val id: String,
    val text: String,
    val createdAt: java.util.Date?,
    val updatedAt: java.util.Date?,
    val creator: ListingNoteCreator?
)
