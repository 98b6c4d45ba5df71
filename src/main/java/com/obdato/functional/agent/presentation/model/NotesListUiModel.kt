package com.obdato.functional.agent.presentation.model

/**
 * Only propertyId is required; notes default to empty and the card row to null.
 */
data class NotesListUiModel(
    val propertyId: String,
    val notes: List<Any> = emptyList(),
    val propertyCardRow: PropertyCardRowModel? = null,
)
