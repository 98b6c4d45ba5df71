/*
 * Input with a single required id and no optional fields.
 */
package com.belvelix.realtor.type

data class PropertyCollectionDeleteInput(
  val id: String
)
