package com.obdato.functional.agent.domain.model

/**
 * Domain model for updating listing notes.
 */
data class UpdateListingNoteInput(
    val noteId: String,
    val noteText: String
)
