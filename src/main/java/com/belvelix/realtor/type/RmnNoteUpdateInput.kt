package com.belvelix.realtor.type

/**
 * Input for updating a note
 */
data class RmnNoteUpdateInput(
  val note_id: String,
  val note: String,
)
