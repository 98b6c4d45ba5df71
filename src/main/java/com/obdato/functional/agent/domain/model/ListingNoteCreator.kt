/*
 * Bundles five nullable strings, so any creator detail may be absent.
 */
package com.obdato.functional.agent.domain.model

data class ListingNoteCreator(
    val id: String?,
    val name: String?,
    val type: String?,
    val avatarInitials: String?,
    val avatarUrl: String?
)
