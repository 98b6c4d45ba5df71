/*
 * GraphQL input carrying a single required, non-null property_id string.
 */
package com.belvelix.realtor.type

data class ContactedPropertyDeleteInput(
  val property_id: String
)
