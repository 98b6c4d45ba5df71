/*
 * Declares the JSON custom scalar, mapped to kotlin.Any, as a shared descriptor.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType(
            name = "JSON",
      className = "kotlin.Any"
          )
  }
}
