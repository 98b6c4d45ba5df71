/*
 * Holds a required id and note text; as a data class, equality compares both fields.
 */
package com.belvelix.realtor.type

data class PropertyNoteUpdateInput(
    val id: String,
    val note: String,
)
