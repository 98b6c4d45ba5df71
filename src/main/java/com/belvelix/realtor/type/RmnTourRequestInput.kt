/*
 * Tour request arguments with a required listing id and a preferred_date of any type.
 */
package com.belvelix.realtor.type

data class RmnTourRequestInput(
  val listing_id: String,
  val preferred_date: Any,
)
