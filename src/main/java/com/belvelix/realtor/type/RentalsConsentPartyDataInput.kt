/*
 * Names one consenting party by full name and id; both required.
 */
package com.belvelix.realtor.type

data class RentalsConsentPartyDataInput(
  val party_full_name: String,
  val party_id: String
)
