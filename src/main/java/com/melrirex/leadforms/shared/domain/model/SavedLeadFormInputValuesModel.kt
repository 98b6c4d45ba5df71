/*
 * Holds the saved name, phone and email text as one immutable value.
 */
package com.melrirex.leadforms.shared.domain.model

data class SavedLeadFormInputValuesModel(
  val name: String = "",
  val phone: String = "",
  val email: String = "",
)
