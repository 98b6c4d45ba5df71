/*
 * Wraps a list of ids as one input value; the list itself is non-null.
 */
package com.belvelix.realtor.type

data class SavedPropertyDeleteInput(
  val saved_ids: List<String>
)
