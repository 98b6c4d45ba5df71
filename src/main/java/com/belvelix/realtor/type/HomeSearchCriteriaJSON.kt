/*
 * Declares the HomeSearchCriteriaJSON custom scalar, whose values are typed as kotlin.Any in
 * Kotlin.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Home search criteria as JSON
 */
class HomeSearchCriteriaJSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("HomeSearchCriteriaJSON", "kotlin.Any")
  }
}
