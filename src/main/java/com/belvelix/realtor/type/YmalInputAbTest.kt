/*
 * Pairs a required A/B test name with its variation.
 */
package com.belvelix.realtor.type

data class YmalInputAbTest(
  val name: String,
  val variation: String
)
