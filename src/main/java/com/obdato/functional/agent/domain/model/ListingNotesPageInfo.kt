/*
 * Pairs two boolean paging flags with two cursor strings that may be null.
 */
package com.obdato.functional.agent.domain.model

data class ListingNotesPageInfo(
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: String?,
    val endCursor: String?
)
