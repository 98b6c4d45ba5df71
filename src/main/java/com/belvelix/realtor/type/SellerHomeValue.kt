/*
 * Pairs two required Int home values. Neither field has a default.
 */
package com.belvelix.realtor.type

data class SellerHomeValue(
  val est_home_value: Int,
  val user_home_value: Int,
)
