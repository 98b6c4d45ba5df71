/*
 * Holds one required id string; as a data class, equality and hashing compare it.
 */
package com.belvelix.realtor.type

data class PropertyNoteDeleteInput(
    val id: String,
)
