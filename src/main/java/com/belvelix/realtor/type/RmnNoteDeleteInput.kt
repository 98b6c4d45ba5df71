package com.belvelix.realtor.type

/**
 * Input for deleting a note
 */
data class RmnNoteDeleteInput(
  val note_id: String,
)
