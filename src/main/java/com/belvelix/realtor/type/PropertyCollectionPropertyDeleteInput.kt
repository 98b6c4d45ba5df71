/*
 * Input pairing a required id with a required saved_property_id.
 */
package com.belvelix.realtor.type

data class PropertyCollectionPropertyDeleteInput(
  val id: String,
  val saved_property_id: String
)
