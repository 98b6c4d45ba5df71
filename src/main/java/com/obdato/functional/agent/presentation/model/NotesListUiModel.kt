/*
 * Pairs a property id with its notes, empty by default, and an optional card row.
 */
package com.obdato.functional.agent.presentation.model

import com.obdato.functional.agent.presentation.notes.model.NoteUiModel

data class NotesListUiModel(
    val propertyId: String,
    val notes: List<NoteUiModel> = emptyList(),
    val propertyCardRow: PropertyCardRowModel? = null,
)
