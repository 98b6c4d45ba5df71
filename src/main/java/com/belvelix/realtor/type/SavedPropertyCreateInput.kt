/*
 * Carries a property id, a listing id and a status, all required and non-null.
 */
package com.belvelix.realtor.type

data class SavedPropertyCreateInput(
  val property_id: String,
  val listing_id: String,
  val status: SavedPropertyStatus
)
