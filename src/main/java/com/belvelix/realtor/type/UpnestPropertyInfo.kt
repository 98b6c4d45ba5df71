package com.belvelix.realtor.type

/**
 * Both fields are required non-null strings, so neither can be left out.
 */
data class UpnestPropertyInfo(
  /**
   * Property type
   */
  val property_type: String,
  /**
   * ID of property
   */
  val property_id: String
)
