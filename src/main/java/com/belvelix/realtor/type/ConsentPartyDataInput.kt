/*
 * GraphQL input naming one party by its id and full name, both required.
 */
package com.belvelix.realtor.type

data class ConsentPartyDataInput(
  val party_id: String,
  val party_full_name: String,
)
