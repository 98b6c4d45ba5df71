package com.obdato.functional.agent.domain.model

/**
 * Result for Notes data.
 * Contains notes with total count, pagination info and consumer ID.
 */
data class ListingNotesResult(
    val consumerId: String?,
    val notes: List<ListingNote>,
    val totalCount: Int,
    val pageInfo: ListingNotesPageInfo?
)
