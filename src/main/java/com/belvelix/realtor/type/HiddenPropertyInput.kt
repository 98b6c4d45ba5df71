/*
 * Pairs a required property id with a hidden status; neither field can be omitted or null.
 */
package com.belvelix.realtor.type

data class HiddenPropertyInput(
  val property_id: String,
  val status: HiddenPropertyStatus
)
