/*
 * Copies the list with note inserted at index, clamped into 0..size.
 */
package com.obdato.functional.agent.presentation.notes.model

internal fun List<NoteUiModel>.insertNoteAt(
    index: Int,
    note: NoteUiModel,
): List<NoteUiModel> {
    val insertIndex = index.coerceIn(0, size)
    return take(insertIndex) + note + drop(insertIndex)
}
