package com.obdato.functional.agent.presentation.notes.model

/**
 * Presentation layer model for a note
 */
data class NoteUiModel(
    val id: String,
    val authorName: String,
    val authorInitials: String?,
    val authorAvatarUrl: String?,
    val timestamp: String,
    val content: String,
    val isCurrentUser: Boolean,
)
