package com.obdato.functional.agent.domain.model

/**
 * Domain model for the Notes section.
 */
data class NotesSectionData(
    val totalCount: Int,
    val notes: List<ListingNote>,
    val consumerId: String?,
    val ctaType: NotesCtaType
)
