/*
 * Maps the GraphQL custom scalar URL to the class java.net.URL.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class URL {
  companion object {
    val type: CustomScalarType = CustomScalarType("URL", "java.net.URL")
  }
}
