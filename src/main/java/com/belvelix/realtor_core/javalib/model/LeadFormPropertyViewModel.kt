/*
 * Serializable descriptor of one form field: type, required flag, options and character limits,
 * all nullable.
 */
package com.belvelix.realtor_core.javalib.model

import java.io.Serializable

class LeadFormPropertyViewModel(
  val type: String?,
  val required: Boolean?,
  val options: List<MovingDataOptionViewModel>?,
  val minimumCharacterCount: Int?,
  val maximumCharacterCount: Int?
) : Serializable
