/*
 * Required id and full name of one party listed in ConsentInput.consenting_parties.
 */
package com.belvelix.realtor.type

data class ConsentingPartiesInput(
  val party_id: String,
  val party_full_name: String,
)
